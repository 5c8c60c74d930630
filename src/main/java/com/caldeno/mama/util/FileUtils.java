/*
 * Static file helpers: creating a directory and reporting the outcome, copying a stream into a
 * file, making a temp file in the app cache, and naming a new JPEG under the public Pictures
 * folder.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static PathStatus createDirectory(String path) {
        File dir = new File(path);
        final PathStatus pathStatus;

        // An existing path reports EXITS even when it is a plain file rather than a directory.
        if (dir.exists()) {
            pathStatus = PathStatus.EXITS;
        } else if (dir.mkdir()) {
            pathStatus = PathStatus.SUCCESS;
        } else if (dir.mkdirs()) {
            pathStatus = PathStatus.SUCCESS;
        } else {
            pathStatus = PathStatus.ERROR;
        }

        return pathStatus;
    }

    /**
     * 拷贝输入流到文件
     *
     * @param file 文件对象
     */
    public static void copyStream(InputStream input, File file) {
        if (input == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int totalSize = 0;
            // Copies in 2048-byte chunks and stops early if the current thread is interrupted; the
            // file then holds only what was copied so far.
            for (int size; ((size = input.read(buffer)) != -1) && !Thread.currentThread().isInterrupted(); ) {
                totalSize += size;
                fos.write(buffer, 0, size);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // Remove the incomplete output so callers do not read a truncated file.
            file.delete();
        } finally {
            // The input is closed here in every case, so callers must not reuse the stream.
            try {
                input.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException er) {
                er.printStackTrace();
            }
        }
    }

    /**
     * 创建临时缓存文件
     *
     */
    public static File createCacheTempFile(Context context) {
        File path = context.getCacheDir();
        File tempFile = null;
        try {
            // Uses a random hex prefix, and createTempFile adds its own unique part; on failure
            // the method returns null.
            tempFile = File.createTempFile(String.valueOf(Double.toHexString(Math.random())), ".tmp", path);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return tempFile;
    }

    public static File createPictureFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "mua");
        if (!dir.exists()) {
            dir.mkdir();
         }
        // The file name is the local time to the second plus .jpg; only the path is returned, and
        // the file itself is not created here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.CHINA);
        String date = simpleDateFormat.format(new Date());
        return new File(dir + "/" + date + ".jpg");
    }

    public static enum PathStatus {
        /**
         * 成功
         */
        SUCCESS,
        /**
         * 已经存在
         */
        EXITS,
        /**
         * 失败
         */
        ERROR
    }

}
