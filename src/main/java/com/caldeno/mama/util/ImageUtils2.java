package com.caldeno.mama.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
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
import java.util.regex.Matcher;

/**
 * Image loading, compression for upload, QR reading and link marking in texts.
 */
public class ImageUtils2 {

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
            File file = File.createTempFile("upload", ".jpg");
            OutputStream out = new FileOutputStream(file);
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
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }

    /**
     * Makes every web address in the text open in the in-app browser when tapped.
     */
    public static void linkifyUrls(Context context, TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            text.setSpan(new UrlClickableSpan(context, matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (found) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
