/*
 * Downloads an image off the main thread, tries to read a QR code from it, and then shows a
 * dialog. doInBackground stores the bitmap and decode result in fields, and onPostExecute reads
 * them on the UI thread to choose the dialog.
 */
package com.caldeno.mama.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;

import com.google.zxing.Result;

import java.net.URLEncoder;

public class QrImageTask extends AsyncTask<Void, Void, Integer> {//三个参数分别为：传入参数类型，进度参数，后台运算返回类型

    private Context context;
    private Bitmap bitmap;
    private Result qrResult;
    private String imageUrl;

    public QrImageTask(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;

    }

    @Override
    protected Integer doInBackground(Void... arg0) {

        try {
            String requestUrl;
            // Names without the image host prefix are resolved against it
            if(imageUrl.contains("http://image.photohost.example/")){
                requestUrl = imageUrl;
            }else{
                requestUrl = "http://image.photohost.example/" + URLEncoder.encode(imageUrl, "utf-8");
            }
            LogUtil.log(requestUrl);
            bitmap = ImageUtils.downloadBitmap(requestUrl);
            qrResult = ImageUtils.decodeQrCode(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Integer result is never used.
        return null;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Without a decoded code only saving is offered; with one, its text is passed to the
        // options dialog.
        if (qrResult == null) {
            DialogUtil.showSaveImageDialog(bitmap, context);
        } else {
            DialogUtil.showImageOptionsDialog(bitmap, qrResult.getText(), context);
        }
    }
}
