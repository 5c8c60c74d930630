/*
 * Tests that a long press on a picture in ImagePagerActivity offers QR scanning when the picture
 * holds a QR code, and only saving when it does not. A real QR code is drawn with ZXing and saved
 * as a PNG, next to a plain white PNG; a local MockWebServer serves both. The longPress helper
 * opens the pager on one URL, waits for the bitmap to load and lay out, then presses and holds it
 * until a dialog appears. For the QR picture, the second item starts a screen carrying the decoded
 * text. The dialog register is reset between the two presses.
 */
package com.caldeno.mama.qr;

import static com.caldeno.mama.activity.SeededBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.home.ImagePagerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** A long press on a journal picture in the picture pager offers its QR code; a picture without one is only offered for saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrImageTaskTest {

    @Test
    public void longPressOnAPictureOffersItsQrCodeOrSavingIt() throws Exception {
        // Encodes a known URL into a 200 x 200 matrix; the test later expects exactly this text
        // back.
        BitMatrix matrix = new QRCodeWriter().encode("https://mama.example/invite?id=57", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A set module is drawn opaque black and an unset one opaque white, giving the
        // dark-on-light code a decoder expects.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(0xFFFFFFFF);
        // PNG is lossless, so every module's pixel reaches the device unchanged.
        final byte[] qrPng = png(qr), plainPng = png(plain);

        MockWebServer images = new MockWebServer();
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches by path prefix, so /qr.png with its query string still gets the QR
                // image; every other path gets the plain one.
                return new MockResponse().setBody(new Buffer().write(request.getPath().startsWith("/qr.png") ? qrPng : plainPng));
            }
        });
        // Port 0 lets the system pick a free port on loopback.
        images.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ActivityController<ImagePagerActivity> pager = longPress(images.url("/qr.png") + "?of=http://image.photohost.example/");
            AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
            // Item 1 is the scan option; the test only relies on its position and text.
            assertEquals("扫二维码", shadowOf(options).getItems()[1]);
            Finger.tap(Finger.row(options.getListView(), 1));
            // Lets the click handler's posted work run before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The started screen receives the decoded text as its url extra.
            assertEquals("https://mama.example/invite?id=57", shadowOf(pager.get()).getNextStartedActivity().getStringExtra("url"));
            // Finger.find takes no activity, so the first pager is torn down before the second is
            // built.
            pager.pause().stop().destroy();

            // Clears the last dialog so the wait in longPress holds out for the new one instead of
            // returning at once on the old one.
            ShadowAlertDialog.reset();
            longPress(images.url("/plain.png") + "?of=http://image.photohost.example/");
            // The plain picture's dialog has 保存图片 as its message, with no scan item.
            assertEquals("保存图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            images.shutdown();
        }
    }

    /** Opens the picture as the journal's picture grid does, waits for it to show, and presses and holds it. */
    private static ActivityController<ImagePagerActivity> longPress(String url) throws Exception {
        // The list extra must be an ArrayList, hence the copy of the one-element list; position 0
        // shows that URL.
        ActivityController<ImagePagerActivity> pager = Robolectric.buildActivity(ImagePagerActivity.class,
                new Intent().putExtra("list", new ArrayList<>(Collections.singletonList(url))).putExtra("position", 0)).setup();
        await(() -> {
            View image = Finger.find(R.id.image);
            // Waits until a BitmapDrawable is set and the view has a width, so the press lands on
            // a loaded, laid-out picture.
            return image != null && ((ImageView) image).getDrawable() instanceof BitmapDrawable && image.getWidth() > 0;
        });
        Finger.longPress(Finger.find(R.id.image));
        // The dialog can appear later than the press, so this waits until one exists.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return pager;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
