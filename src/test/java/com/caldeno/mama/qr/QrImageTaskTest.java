package com.caldeno.mama.qr;

import static com.caldeno.mama.activity.SeededBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 5: a long-pressed picture is fetched and its QR code offered; a picture without one is only offered for saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrImageTaskTest {

    @Test
    public void qrCodeInPictureIsOfferedPlainPictureOnlySaved() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://mama.example/invite?id=57", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(0xFFFFFFFF);

        MockWebServer images = new MockWebServer();
        images.enqueue(new MockResponse().setBody(png(qr)));
        images.enqueue(new MockResponse().setBody(png(plain)));
        images.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            new QrImageTask(screen, images.url("/qr.png") + "?of=http://image.photohost.example/").execute();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("扫二维码", shadowOf(options).getItems()[1]);
            shadowOf(options).clickOnItem(1);
            assertEquals("https://mama.example/invite?id=57",
                    shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

            ShadowAlertDialog.reset();
            new QrImageTask(screen, images.url("/plain.png") + "?of=http://image.photohost.example/").execute();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("保存图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            images.shutdown();
        }
    }

    private static Buffer png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new Buffer().write(out.toByteArray());
    }
}
