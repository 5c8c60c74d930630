/*
 * Collects unrelated static helpers for dates, app metadata and images. The date helpers use
 * zero-based months as Calendar does, and the relative-time text picks a wording by elapsed
 * seconds. The image helpers load scaled images, compress them to a temp JPEG for upload, download
 * bitmaps, read QR codes from bitmaps and turn URLs in a TextView into tappable spans. The only
 * shared value is MAX_SIDE, which compressToFile reaches through loadScaledBitmap.
 * loadScaledDrawable and downloadBitmap block on the network, so they must run off the main
 * thread, where Android forbids network access.
 */
package com.caldeno.mama.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import com.alidao.mama.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

/**
 * <pre>
 *     desc   : 图像工具类
 * </pre>
 */

public class ImageUtils {


    /**
     * month is zero-based, so month 1 means February and values outside 0 to 11 return -1.
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Parses as (divisible by 4 and not by 100) or divisible by 400. A year divisible
                // by 100 but not by 400 gets 28 days; one divisible by 400 gets 29.
                return (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 29 : 28;
            default:
                return -1;
        }
    }

    /**
     * 得到月份第一天的星期
     *
     * @param year  年
     * @param month 月
     * @return 星期
     */
    @SuppressLint("WrongConstant")
    public static int getFirstDayWeekday(int year, int month) {
        // Uses the default time zone and locale and keeps the current time of day. set with a
        // zero-based month replaces only the date fields. The result runs from 1 (Calendar.SUNDAY)
        // to 7 (Calendar.SATURDAY), whatever first weekday the next line logs.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        LogUtil.log("DateView", "DateView:First:" + calendar.getFirstDayOfWeek());
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 转为相对时间描述，如1小时前，1天前
     *
     * @param date 需要转换的时间
     * @return 转换后的日期
     */
    public static String formatRelativeTime(Date date) {
        // Whole seconds elapsed; dates in the future clamp to 0 and read as just now.
        long delta = (new Date().getTime() - date.getTime()) / 1000;
        if (delta <= 0) {
            delta = 0;
        }
        if (delta == 0) {
            return "刚刚";
        }
        if (delta < 30) {
            return delta + "秒以前";
        }
        if (delta >= 30 && delta < 60) {
            return "半分钟前";
        }
        if (delta >= 60 && delta < 3600) {
            return (delta / 60) + "分钟前";
        }
        if (delta >= 3600 && delta < 86400) {
            long hour = delta / 60 / 60;
            // Hours are truncated: 5400 s gives 1 hour ago. From 4 hours on, e.g. 14400 s, it
            // shows today with the clock time.
            return hour <= 3 ? hour + "小时前" : "今天" + formatDate(date, "HH:mm");
        }
        if (delta >= 86400 && delta <= 86400 * 2) {
            //获取昨天时间
            return "昨天" + formatDate(date, "HH:mm");
        }
        // At exactly 172800 s the earlier yesterday check wins. 200000 s reaches this branch and
        // gives 200000/86400 = 2 days ago.
        if (delta >= 86400 * 2 && delta <= 86400 * 7) {
            return delta / 60 / 60 / 24 + "天前";
        }
        // 604800 s exactly still reads as 7 days ago. Older dates within 365 days show month, day
        // and time; from 31536000 s the year is added.
        if (delta >= 86400 * 7 && delta < 86400 * 365) {
            return formatDate(date, "MM-dd HH:mm");
        }
        //去年时间
        if (delta >= 86400 * 365) {
            return formatDate(date, "yyyy-MM-dd HH:mm");
        }
        return "0";
    }

    public static String formatDate(Date date, String format) {
        // A fresh SimpleDateFormat per call, using the default locale and time zone. Instances are
        // not shared because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }


    /**
     * 获取当前渠道名字
     */
    public static String getChannelName(Context ctx) {
        String channelName = null;
        if (ctx == null) {
            return null;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo
                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Returns null when ctx is null, the package lookup fails, there is no
                        // meta-data, or the key is missing or not stored as a string.
                        channelName = applicationInfo.metaData
                                .getString("ALIYUN_MAN_CHANNEL");
                    }

                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.log("channelName = " + channelName);
        return channelName;
    }


    /**
     * 根据比例缩放图片
     *
     * @param urlStr 图片路径
     * @param sizeX  宽度比例
     * @param sizeY  高度比例
     * @return 加载失败时为 null
     */
    public static Drawable loadScaledDrawable(String urlStr, int sizeX, int sizeY) {
        // Each size unit is 36 px: sizeX 4 and sizeY 3 request a 144 by 108 image.
        int x = 36 * sizeX;
        int y = 36 * sizeY;
        Drawable drawable = null;
        try {
            // urlStr is URL-encoded as a single path segment, so any slash in it becomes %2F.
            URL url = new URL("http://image.photos.example/" + URLEncoder.encode(urlStr, "utf-8") + "?imageView2/1/w/" + x + "/h/" + y);
            // A connection or read failure is logged and leaves drawable null, as does data
            // Drawable cannot decode.
            InputStream content = url.openStream();
            try {
                drawable = Drawable.createFromStream(content, null);
            } finally {
                content.close();
            }
        } catch (IOException e) {
            LogUtil.log("test", e.getMessage());
        }
        if (drawable == null) {
            LogUtil.log("test", "null drawable");
        } else {
            LogUtil.log("test", "not null drawable");
        }
        return drawable;
    }

    /**
     * Ranks 1 to 8 map to their badge. Any other rank returns 0, which is never a valid resource
     * id.
     */
    public static int getRoleIcon(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.role_lv1;
            case 2:
                return R.drawable.role_lv2;
            case 3:
                return R.drawable.role_lv3;
            case 4:
                return R.drawable.role_lv4;
            case 5:
                return R.drawable.role_lv5;
            case 6:
                return R.drawable.role_lv6;
            case 7:
                return R.drawable.role_lv7;
            case 8:
                return R.drawable.role_lv8;
        }
        return 0;
    }

    /**
     * Longest side, in pixels, that images are decoded towards before upload.
     */
    private static final int MAX_SIDE = 1280;

    public static Bitmap loadScaledBitmap(String path) {
        return BitmapTransforms.decodeScaledFile(path, MAX_SIDE, MAX_SIDE);
    }

    /**
     * Writes the image, scaled down, as a JPEG temp file; null if it cannot be read or written.
     */
    public static File compressToFile(String path) {
        Bitmap bitmap = loadScaledBitmap(path);
        if (bitmap == null) {
            return null;
        }
        try {
            // With no directory given, the file goes to the system temp directory. The caller owns
            // it and must delete it.
            File file = File.createTempFile("upload", ".jpg");
            OutputStream out = new FileOutputStream(file);
            // JPEG quality 80 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file;
        } catch (IOException e) {
            LogUtil.error(e.toString());
            return null;
        }
    }

    /**
     * Blocking download; null on any network or decode failure.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            // Uses default connection settings. An HTTP error status surfaces as IOException from
            // getInputStream, while a body BitmapFactory cannot decode yields null without an
            // exception.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            LogUtil.error(e.toString());
            return null;
        }
    }

    /**
     * The QR code in the bitmap, or null when there is none or no bitmap.
     */
    public static Result decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel: a 1080 by 1920 bitmap needs 2,073,600 ints, about 8.3 MB.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // Reads only the QR format; no other barcode type is tried. The decoded text is
            // available from the returned Result.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }

    /**
     * Makes every web address in the text open in the in-app browser when tapped.
     */
    public static void linkifyUrls(Context context, TextView textView) {
        // Spans are built on a copy, so the TextView changes only if a URL is found.
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            text.setSpan(new UrlClickableSpan(context, matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        // Text and movement method are replaced only when at least one URL matched, so plain-text
        // views keep their current movement method. LinkMovementMethod is what routes taps to the
        // clickable spans.
        if (found) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
