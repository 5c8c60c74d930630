/*
 * Static helpers for three jobs: date strings in the yyyy年MM月dd日 pattern with the China locale,
 * downloading an image and then blurring it through ImageUtils and BitmapTransforms, and measuring
 * and deleting the cache directory. The date methods share DAY_PATTERN, so calculateDueDate reads
 * the same form that getCurrentDate writes.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Image helpers plus the date and cache helpers the same screens use.
 */
public class BitmapUtils {

    private static final String DAY_PATTERN = "yyyy年MM月dd日";

    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * The date (in the yyyy年MM月dd日 form) moved on by the months and then the days; null if it
     * cannot be read.
     */
    public static String calculateDueDate(String date, int months, int days) {
        // A new SimpleDateFormat is built per call because that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            return null;
        }
        // Months are added before days, so end-of-month clamping happens first: 2020年01月31日 plus 1
        // month gives 2020年02月29日, and 1 more day gives 2020年03月01日.
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format.format(c.getTime());
    }

    /**
     * Downloads and blurs the image; null if it cannot be downloaded.
     */
    public static Bitmap blurUrl(String url, int radius) {
        Bitmap bitmap = ImageUtils.downloadBitmap(url);
        return bitmap == null ? null : BitmapTransforms.blurBitmap(bitmap, radius);
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    /**
     * Bytes used by the app's cache directory.
     */
    public static long getCacheSize(Context context) {
        return sizeOf(getCacheDirectory(context));
    }

    /**
     * Works recursively. listFiles returns null for a plain file, so a file counts its own length
     * and a directory counts the sum of its children.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Only formats the number to two decimals; the US locale makes the separator a dot, and the
     * unit is up to the caller.
     */
    public static String formatSize(double size) {
        return String.format(Locale.US, "%.2f", size);
    }

    public static void deleteFile(File file) {
        // Removes the whole tree under the file, including the file itself.
        FileManager.getInstance().deleteDirectory(file.getPath(), true);
    }
}
