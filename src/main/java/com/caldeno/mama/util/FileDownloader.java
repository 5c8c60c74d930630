/*
 * Downloads each URL once into cache/downloads and serves the stored file afterwards. getFile
 * derives the file name. download returns that file if it exists; otherwise it fetches into a
 * .part file and renames it only on success, so a half-written download never carries the final
 * name.
 */
package com.caldeno.mama.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files into the app's cache directory, one file per url, and reuses them once there.
 */
public class FileDownloader {

    private final File dir;

    public FileDownloader(Context context) {
        dir = new File(context.getCacheDir(), "downloads");
        dir.mkdirs();
    }

    /**
     * Where the url's file is kept; it exists only once downloaded.
     */
    public File getFile(String url) {
        // The URL's hash keeps apart different URLs whose last segments match, and characters
        // other than letters, digits, dot, underscore and dash become _. A URL ending in "/a
        // b.jpg" gives "<hash>_a_b.jpg".
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /**
     * The url's file, downloaded first when not yet kept; null if the download fails.
     */
    public File download(String url) {
        File file = getFile(url);
        // An existing file counts as complete, because only the rename below creates it.
        if (file.exists()) {
            return file;
        }
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws IOException for HTTP error statuses, so those also end up in
            // the catch.
            FileUtils.copyStream(connection.getInputStream(), part);
            connection.disconnect();
        } catch (IOException e) {
            LogUtil.error(e.toString());
            part.delete();
            return null;
        }
        // If the rename fails, null is returned and no final file exists, so the next call tries
        // again.
        return part.renameTo(file) ? file : null;
    }
}
