/*
 * Runs the whole app inside one Robolectric test as if on a phone; main passes the command-line
 * arguments in through a system property, and run reads them as options and steps. Setup runs once
 * before the launcher starts: server, upload host, proxy, permissions, photos, sounds and the
 * Downloads package. After that, every activity start is taken from the instrumentation's queue by
 * follow, so screens holds the app's own back stack. Time moves only in frame, which keeps pace
 * with the wall clock, idles the main looper and polls downloads, web pages, notifications and
 * toasts. Both settle and waitFor loop over frame, and snapshot, print and lastPrinted make sure
 * each new screen is reported once.
 */
package com.caldeno.mama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alidao.mama.R;
import com.caldeno.mama.backend.BackendStandIn;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app with Robolectric as its host (see README).
 * Arguments: [--seed DIR] [--screen CLASS [--extra KEY[:int|:long|:bool]=VALUE]...] [STEP...]
 * Starts the backend stand-in on the seed folder (stubs/seed by default), points UrlConfig.BASE_URL
 * and the Qiniu upload host at it, makes it the HTTP proxy (so the picture hosts are answered from the
 * seed), fills the photo store, grants the permissions the manifest asks for, starts the launcher
 * (or the named screen) through the application and plays the phone's part: the main looper runs
 * with the clock, each frame is drawn, a finished screen's result goes to the screen that asked for
 * it with its request code, web pages finish loading, the keyboard shortens the window, a screen's
 * window lies under its dialogs, the locale is zh-CN. After each step it prints the screen reached
 * (class, each shown view's id and text, then each dialog or popup window over it), each toast
 * shown, and saves a PNG of it under target/start/.
 * Steps, each done as a user's hands would (com.caldeno.mama.Finger):
 * ID (tap), ID=TEXT (type), ID! (the keyboard's action key), ID~ (long press), ID#N and ID#N/CHILD
 * (row N of a list, or CHILD in it), ID:TEXT and ID#N/CHILD:TEXT (where that view draws TEXT, e.g. a day of a
 * drawn calendar), ID+N and ID#N/CHILD+N (a tap N dp in from the view's left, e.g. on a star bar), @TEXT (the view showing that text, or so described), @TEXT=VALUE
 * (types VALUE into the field showing TEXT), ID^N and @TEXT^N (turns a wheel N rows, back for -N),
 * ID< and ID> (swipes left or right), ID^ and ID_ (swipes up or down), back (the Back key),
 * push=TITLE|MESSAGE|EXTRAS and pushopen=TITLE|MESSAGE|EXTRAS (a push notification received, or
 * opened, as the push service would broadcast it), message=TYPE|TITLE|MESSAGE|EXTRAS (a custom message).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN", shadows = StartApp.Keyboard.class) // the phone's locale: Chinese (China)
public class StartApp {

    /**
     * All values are milliseconds. Each frame moves the looper clock FRAME_MS (16, about 60 frames
     * a second). A screen is printed once its views have stayed the same for PRINT_AFTER_MS, and a
     * step ends after SETTLED_MS. A settle gives up after STEP_LIMIT_MS of real time, and one view
     * lookup gives up after WAIT_MS.
     */
    private static final long FRAME_MS = 16, PRINT_AFTER_MS = 700, SETTLED_MS = 3000, STEP_LIMIT_MS = 60000,
            WAIT_MS = 30000;

    /**
     * JUnit builds the test class itself, so the arguments travel in a property joined by
     * newlines. The process exits with 0 only when the test passed, after each failure's trace is
     * written to stderr.
     */
    public static void main(String[] args) {
        System.setProperty("startapp.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A screen on the back stack, with the request code it was started for (-1: no result asked). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * This code is copied from the start's IntentForResult. dropFinished hands a result back
         * only when it is 0 or more.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity get() {
            return controller.get();
        }
    }

    /**
     * follow pushes each new start here and dropFinished removes finished screens. Index 0 (peek)
     * is the screen that snapshot and print read.
     */
    private final LinkedList<Screen> screens = new LinkedList<>(); // the top first
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The create listener set in knowSounds fills this list, so snapshot can tell which resource
     * sounds are in the STARTED state. Entries are never removed.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * settle and printChanged compare against this to keep an unchanged screen from being printed
     * twice. A swipe empties it to force the next print.
     */
    private String lastPrinted = "";
    /**
     * This frame clock starts at real time when the app is launched and gains FRAME_MS each frame.
     * frame sleeps whenever it runs ahead of the wall clock.
     */
    private long clock;
    /**
     * shots numbers the PNGs and pushes numbers notification ids. notifications and toastsPrinted
     * count what frame has already printed, so only newer entries are printed.
     */
    private int shots, pushes, notifications, toastsPrinted;
    /**
     * The value is the url, data and base-URL data that pagesLoaded last saw, keyed by the WebView
     * object itself.
     */
    private final Map<WebView, List<Object>> loads = new IdentityHashMap<>(); // each WebView's last load reported
    /**
     * This is null when no window is shortened. keyboard takes the added padding back from it
     * before it shortens another window.
     */
    private View shortened; // the window that the keyboard shortens

    @Test
    public void run() throws Exception {
        // Without options, the seed is stubs/seed and the app starts at its launcher activity.
        String seed = "stubs/seed", screen = null;
        Intent intent = new Intent();
        List<String> steps = new ArrayList<>();
        // An empty property yields one empty string, which is skipped. Every argument that is not
        // an option becomes a step, kept in order.
        String[] args = System.getProperty("startapp.args", "").split("\n");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed")) seed = args[++i];
            else if (args[i].equals("--screen")) screen = args[++i];
            else if (args[i].equals("--extra")) putExtra(intent, args[++i]);
            else if (!args[i].isEmpty()) steps.add(args[i]);
        }
        // Old PNGs are deleted so the shot numbers restart at 01. listFiles returns null while the
        // folder does not exist yet.
        File shots = new File("target/start");
        File[] old = shots.listFiles();
        if (old != null) for (File f : old) f.delete();
        ShadowChoreographer.setPaused(true); // frames follow the clock, which follows real time
        ShadowView.setUseRealDrawTraversals(true); // each frame draws the windows, as a display does
        ShadowView.setUseRealViewAnimations(true); // and view animations move with those frames
        // The returned base URL is written into UrlConfig.BASE_URL before any activity starts, so
        // the app's requests go to this server.
        BackendStandIn backend = new BackendStandIn(new File(seed));
        UrlConfig.BASE_URL = backend.start(0);
        String host = UrlConfig.BASE_URL.replace("http://", "").replace("/", "");
        // The upload client sends to that host:port over plain HTTP instead of its own zones.
        MyApplication.qiniuConfig = new Configuration.Builder().useHttps(false).zone(new FixedZone(new String[]{host})).build();
        System.out.println("backend stand-in at " + UrlConfig.BASE_URL + " on " + seed + " (Qiniu uploads too)");
        // All of this setup comes before the first startActivity, so the first screen already
        // finds the proxy, permissions, photos, sounds and Downloads package in place.
        pointPictureHost(host);
        grantPermissions();
        fillPhotos();
        knowSounds();
        installDownloads();
        Finger.onScroll = v -> System.out.println("scroll to " + Finger.name(v));
        try {
            if (screen == null) {
                // This replaces the intent built from --extra options, so extras only reach a
                // screen named with --screen.
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            } else {
                // A short name is looked up in com.caldeno.mama.activity. A name that starts with
                // com. is used whole.
                intent.setClassName(app, screen.startsWith("com.") ? screen : "com.caldeno.mama.activity." + screen);
            }
            // The application only logs the start. follow finds it in the instrumentation's queue
            // and builds the activity itself.
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // From here on, frames run about FRAME_MS apart in real time. The first frame sleeps
            // the whole 16 ms.
            clock = System.currentTimeMillis();
            settle();
            for (String step : steps) {
                // Once the app has closed there is no screen left, so the remaining steps are
                // dropped.
                if (screens.isEmpty()) break;
                System.out.println("step " + step);
                step(step);
                settle();
            }
        } finally {
            // The server stops even when a step fails with an AssertionError.
            backend.stop();
        }
    }

    /**
     * The spec is split at the first '=', so the value may itself hold '='. A suffix on the key
     * picks the type: count:int=3 puts the int 3 under count, and a key with no known suffix gets
     * a String. A spec with no '=' makes substring throw.
     */
    private static void putExtra(Intent intent, String spec) {
        String key = spec.substring(0, spec.indexOf('=')), value = spec.substring(spec.indexOf('=') + 1);
        if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else intent.putExtra(key, value);
    }

    /**
     * The picture host that the code names (http://image.photohost.example/) can't be had: the JVM's
     * HTTP proxy setting sends each request for an outside host to the backend stand-in, which serves
     * that URL's path from the seed (loopback, the stand-in's own address, stays direct).
     */
    private static void pointPictureHost(String standIn) {
        // The part of host:port before the colon becomes the proxy host and the rest its port.
        // HttpURLConnection honours these JVM properties, so downloads use them too.
        System.setProperty("http.proxyHost", standIn.substring(0, standIn.indexOf(':')));
        System.setProperty("http.proxyPort", standIn.substring(standIn.indexOf(':') + 1));
        System.out.println("picture host http://image.photohost.example/ (and any other) through the stand-in as HTTP proxy");
    }

    /** The phone's photo store (MediaStore's images): the picker queries it, the camera adds to it. */
    public static class Photos extends ContentProvider {
        /**
         * create(null) makes an in-memory database, so the photo rows last only for this run.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names are MediaStore's image columns, so the projections and selections
            // the app passes work unchanged.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, datetaken INTEGER,"
                    + " _data TEXT, width INTEGER, height INTEGER, _size INTEGER, mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query reads the one images table, whatever image URI it
            // names.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI. The first insert into the external
            // images URI gets that URI ending in /1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", selection, args);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports JPEG, which matches the files that fillPhotos writes.
            return "image/jpeg";
        }

        /** A picture's bytes (as for its thumbnail), by the id that ends its URI. */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The URI's last path segment is taken as the row id. An unknown id gives
            // FileNotFoundException, as a missing file would.
            try (Cursor row = db.query("images", new String[] {MediaStore.Images.Media.DATA}, "_id = ?",
                    new String[] {uri.getLastPathSegment()}, null, null, null)) {
                if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
                // The file named in the _data column is opened read-only, whatever mode is asked
                // for.
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
    }

    /**
     * The photo store holds three plain pictures, as a camera leaves them in DCIM/Camera: two colours
     * blended, with a camera's grain (so each file is over the 50 KiB the picker asks for).
     */
    private void fillPhotos() throws Exception {
        // Registering under MediaStore's authority makes the app's MediaStore image queries reach
        // Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        // Each pair gives one picture its start colour and end colour as RGB.
        int[][] colours = {{0xF0A0B8, 0x6890D0}, {0x90D0A0, 0xF0E080}, {0xF0C090, 0x9070C0}};
        // The seed is fixed, so every run writes the same pixels and the same file sizes.
        java.util.Random grain = new java.util.Random(34);
        int w = 800, h = 600;
        for (int n = 0; n < colours.length; n++) {
            int[] pixels = new int[w * h];
            for (int i = 0; i < pixels.length; i++) {
                // noise falls between -12 and 12 and is added equally to all three channels. Alpha
                // stays fully opaque.
                int pixel = 0xFF000000, noise = grain.nextInt(25) - 12;
                // shift takes the values 0, 8 and 16, which pick the blue, green and red bytes.
                for (int shift = 0; shift <= 16; shift += 8) {
                    int a = colours[n][0] >> shift & 0xFF, b = colours[n][1] >> shift & 0xFF;
                    // The blend runs along the diagonal, with (x + y) / (w + h) going from 0 at
                    // the top left to nearly 1 at the bottom right. At x=400, y=300, for a channel
                    // going from 240 to 104: 240 + (104 - 240) * 700 / 1400 = 172. The noise is
                    // then added and the result clamped to 0..255.
                    pixel |= Math.max(0, Math.min(255, a + (b - a) * (i % w + i / w) / (w + h) + noise)) << shift;
                }
                pixels[i] = pixel;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            // The three names differ only in their last digit, n + 1.
            File file = new File(dir, "IMG_2025010" + (n + 1) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The JPEG is written at quality 90. file.length() is read after the stream
                // closes, so the row records the real stored size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            // The first picture is the oldest: n=0 is dated three days back and n=2 one day back.
            row.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() - (colours.length - n) * 86400000L);
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            row.put(MediaStore.Images.Media.WIDTH, w);
            row.put(MediaStore.Images.Media.HEIGHT, h);
            row.put(MediaStore.Images.Media.SIZE, file.length());
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // This insert goes through the content resolver to Photos.insert.
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            System.out.println("photo " + file + " (" + w + "x" + h + ", " + file.length() + " bytes)");
        }
    }

    /** The user taps "allow" for each permission that the manifest asks for. */
    private void grantPermissions() throws Exception {
        // requestedPermissions is null when the manifest asks for none, hence the check.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
    }

    /** The media player knows each of the app's raw sounds (MediaPlayer.create(context, R.raw.x)). */
    private void knowSounds() throws Exception {
        // Each MediaPlayer the app creates is recorded here, so snapshot can report which sounds
        // play.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Each int field of R.raw is a raw resource id, read by reflection.
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            // The duration is one second when the file is not a WAV or its header is short.
            int ms = 1000;
            try (InputStream in = app.getResources().openRawResource(id)) {
                byte[] head = new byte[44];
                // A canonical WAV header is 44 bytes long: RIFF comes first, the byte rate sits
                // little-endian at offset 28, and the data chunk's size at offset 40.
                if (in.read(head) == 44 && new String(head, 0, 4, "US-ASCII").equals("RIFF")) {
                    int byteRate = (head[28] & 0xff) | (head[29] & 0xff) << 8 | (head[30] & 0xff) << 16 | (head[31] & 0xff) << 24;
                    int data = (head[40] & 0xff) | (head[41] & 0xff) << 8 | (head[42] & 0xff) << 16 | (head[43] & 0xff) << 24;
                    // Duration is data bytes divided by bytes per second: 88200 bytes at 44100 a
                    // second give 2000 ms. The long product keeps data over about 2 MB from
                    // overflowing.
                    if (byteRate > 0) ms = (int) (data * 1000L / byteRate);
                }
            }
            // Keying by the resource's android.resource URI lets a player made from that id find a
            // duration of ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(ms, 0));
        }
    }

    private static final String DOWNLOADS = "com.android.providers.downloads";
    /**
     * downloads runs once a frame, so a 1 MiB file takes 512 frames, about 8 seconds.
     */
    private static final int LINE_BYTES_PER_FRAME = 2048; // a phone line of 128 KiB/s

    /** A download being fetched: its request, the server's answer and the file it goes to. */
    private static final class Fetch {
        final long id;
        final ShadowDownloadManager.ShadowRequest request;
        /**
         * The HTTP response body is read LINE_BYTES_PER_FRAME at a time. It is closed together
         * with out when the fetch ends.
         */
        final InputStream in;
        final FileOutputStream out;
        final File file;

        Fetch(long id, ShadowDownloadManager.ShadowRequest request, InputStream in, File file) throws IOException {
            this.id = id;
            this.request = request;
            this.in = in;
            this.file = file;
            // The destination's folders are made first, because FileOutputStream fails on a
            // missing folder.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
        }
    }

    /**
     * This list holds the downloads still being read. settle does not end a step while it is
     * non-empty.
     */
    private final List<Fetch> fetches = new ArrayList<>();
    private final Map<Uri, File> downloaded = new HashMap<>(); // each finished download's content URI, and its file
    /**
     * Ids already taken up, since the manager's query lists every download on every frame. Each
     * download is therefore started once.
     */
    private final java.util.Set<Long> downloadsSeen = new java.util.HashSet<>();

    /**
     * The phone's Downloads package (its download manager) is installed and enabled, and a bind to
     * one of the app's own services creates the service and connects with the binder its onBind returns.
     */
    private void installDownloads() {
        // A bare package record with its application info is enough for the package manager to
        // report the Downloads package as installed.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = DOWNLOADS;
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = DOWNLOADS;
        shadowOf(app.getPackageManager()).installPackage(downloads);
        app.getPackageManager().setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        shadowOf(app).setComponentNameAndServiceForBindService(null, null); // no made-up service (TestMyApplication's) answers
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * The download manager at work: each enqueued download is fetched from its URL (an outside
     * host's through the HTTP proxy, the backend stand-in), a phone line's bytes a frame, its cursor
     * telling the bytes so far and the total size; the file goes where the request's destination
     * says, then the download is marked successful (or failed) and ACTION_DOWNLOAD_COMPLETE is sent
     * to the app.
     */
    private void downloads() throws IOException {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        List<Long> enqueued = new ArrayList<>();
        // The query returns every download the manager holds, old and new. downloadsSeen filters
        // out the old ones.
        try (Cursor all = manager.query(new DownloadManager.Query())) {
            while (all.moveToNext()) enqueued.add(all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        for (long id : enqueued) {
            if (!downloadsSeen.add(id)) continue;
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
            Uri destination = request.getDestination();
            // Without a destination, the file goes into the external cache dir, named by the URL's
            // last path segment.
            File file = destination != null ? new File(destination.getPath())
                    : new File(app.getExternalCacheDir(), request.getUri().getLastPathSegment());
            System.out.println("download " + id + ": " + request.getUri() + " to " + file);
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
                // Any status outside 200..299 fails the download: 404 gives 404 / 100 = 4.
                if (http.getResponseCode() / 100 != 2) throw new IOException("HTTP " + http.getResponseCode());
                fetches.add(new Fetch(id, request, http.getInputStream(), file));
                // getContentLengthLong is -1 when the server sends no length, and the cursor then
                // reports that as the total.
                request.setTotalSize(http.getContentLengthLong());
                request.setStatus(DownloadManager.STATUS_RUNNING);
            } catch (IOException e) {
                finish(id, request, DownloadManager.STATUS_FAILED, e.toString());
            }
        }
        for (int i = 0; i < fetches.size(); i++) {
            Fetch fetch = fetches.get(i);
            try {
                // readNBytes blocks until it has 2048 bytes or the stream ends, so a short block
                // means the end.
                byte[] bytes = fetch.in.readNBytes(LINE_BYTES_PER_FRAME);
                fetch.out.write(bytes);
                fetch.request.setBytesSoFar(fetch.request.getBytesSoFar() + bytes.length);
                // After a full block the fetch stays for the next frame. A file of exactly k *
                // 2048 bytes therefore ends one frame later, on an empty read.
                if (bytes.length == LINE_BYTES_PER_FRAME) continue;
                finish(fetch.id, fetch.request, DownloadManager.STATUS_SUCCESSFUL, fetch.file + " (" + fetch.file.length() + " bytes)");
                // The file is remembered under its content URI, so follow can print its size when
                // an outside app is asked to open that URI.
                downloaded.put(manager.getUriForDownloadedFile(fetch.id), fetch.file);
            } catch (IOException e) {
                finish(fetch.id, fetch.request, DownloadManager.STATUS_FAILED, e.toString());
            }
            // This is reached both at the end and on failure. i steps back after the removal so
            // the next fetch is not skipped.
            fetch.in.close();
            fetch.out.close();
            fetches.remove(i--);
        }
    }

    private void finish(long id, ShadowDownloadManager.ShadowRequest request, int status, String how) {
        // The status is set first, so a receiver that queries the download sees its final state.
        request.setStatus(status);
        System.out.println("download " + id + (status == DownloadManager.STATUS_SUCCESSFUL ? " done: " : " failed: ") + how);
        // The broadcast is sent only when some registered receiver's filter has
        // ACTION_DOWNLOAD_COMPLETE. It is addressed to the app's package and carries the download
        // id.
        if (shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE))) { // the app listens
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    private void step(String step) throws Exception {
        if (step.equals("back")) {
            Finger.back();
        } else if (step.startsWith("push=") || step.startsWith("pushopen=")) {
            // The text after the first '=' is TITLE|MESSAGE|EXTRAS. Notifications carry no content
            // type.
            push(step.startsWith("push=") ? JPushInterface.ACTION_NOTIFICATION_RECEIVED : JPushInterface.ACTION_NOTIFICATION_OPENED,
                    null, step.substring(step.indexOf('=') + 1));
        } else if (step.startsWith("message=")) { // a custom message: its content type first
            String spec = step.substring(step.indexOf('=') + 1);
            // message=chat|Hi|Hello gives content type chat, and push then parses Hi|Hello as the
            // title and message.
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, spec.split("\\|", 2)[0],
                    spec.contains("|") ? spec.substring(spec.indexOf('|') + 1) : "");
        } else if (step.matches("[^=]+\\^-?\\d+")) { // a wheel turned by rows
            System.out.println("wheel shows " + Finger.turn(target(step.substring(0, step.lastIndexOf('^'))),
                    Integer.parseInt(step.substring(step.lastIndexOf('^') + 1))));
        } else if (!step.startsWith("@") && !step.contains("=") && step.matches(".+[<>^_]")) { // a swipe
            View view = waitFor(step.substring(0, step.length() - 1));
            char way = step.charAt(step.length() - 1);
            Finger.swipe(view, way == '<' ? -1 : way == '>' ? 1 : 0, way == '^' ? -1 : way == '_' ? 1 : 0);
            lastPrinted = ""; // what the screen shows has moved, even where its views are the same
            if (view instanceof ViewPager) {
                System.out.println(Finger.name(view) + " at page " + ((ViewPager) view).getCurrentItem());
            }
        } else if (step.startsWith("@") && step.contains("=")) { // a field found by what it shows, e.g. a date wheel's year
            String text = step.substring(1, step.indexOf('='));
            // The field is found by the text it shows, with the same waiting as waitFor but
            // without scrolling lists as target does.
            Finger.type(waitFor(() -> Finger.findText(text), step), step.substring(step.indexOf('=') + 1));
        } else if (step.startsWith("@")) {
            // target finds the view and scrolls a list if needed. The text after @ is passed to
            // Finger.tap as well.
            Finger.tap(target(step), step.substring(1));
        } else if (step.contains("=")) {
            View field = waitFor(step.substring(0, step.indexOf('=')));
            Finger.type(field, step.substring(step.indexOf('=') + 1));
        } else if (step.endsWith("!")) {
            // The cast requires a TextView; any other view throws ClassCastException.
            Finger.action((TextView) waitFor(step.substring(0, step.length() - 1)));
        } else if (step.endsWith("~")) {
            Finger.longPress(waitFor(step.substring(0, step.length() - 1)));
        } else if (step.contains(":")) { // where a view draws a text, e.g. a day of a drawn calendar
            String name = step.substring(0, step.lastIndexOf(':'));
            // Splitting at the last ':' keeps a row spec before it, such as list#2/day, intact.
            Finger.tapDrawn(view(name), step.substring(step.lastIndexOf(':') + 1));
        } else if (step.matches("[^@=]+\\+\\d+")) { // a tap N dp in from a view's left, e.g. on a star bar
            String name = step.substring(0, step.lastIndexOf('+'));
            // N dp become pixels through the display density: 24 at density 3 gives 72 px.
            Finger.tap(view(name), Integer.parseInt(step.substring(step.lastIndexOf('+') + 1)) * app.getResources().getDisplayMetrics().density);
        } else {
            Finger.tap(view(step));
        }
    }

    /** ID (the shown view with that id), LIST#N (row N of the list) or LIST#N/CHILD (the view CHILD in that row). */
    private View view(String spec) throws Exception {
        // A spec with no # is a plain id, which waits for that view.
        if (!spec.contains("#")) return waitFor(spec);
        String list = spec.substring(0, spec.indexOf('#')), rest = spec.substring(spec.indexOf('#') + 1);
        // list#3/price gives position 3 and child price, while list#3 alone returns the row
        // itself.
        int position = Integer.parseInt(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
        View row = Finger.row(waitFor(list), position);
        if (!rest.contains("/")) return row;
        String child = rest.substring(rest.indexOf('/') + 1);
        // The lookup stays inside the row, so the same id in other rows is not matched.
        View inner = row.findViewById(idOf(child));
        if (inner == null) throw new AssertionError("no view " + child + " in row " + position + " of " + list);
        return inner;
    }

    /** The view that a step names: @TEXT (scrolling a list on to a row not laid out yet), or an id. */
    private View target(String name) throws Exception {
        // An id goes straight to waitFor, which also handles pagers.
        if (!name.startsWith("@")) return waitFor(name);
        String text = name.substring(1);
        return waitFor(() -> {
            View view = Finger.findText(text);
            if (view != null) return view;
            // Only the topmost window is searched for a list that can scroll further. waitFor runs
            // 20 frames before the next try, so each scroll has time to lay out new rows.
            View list = scrollable(Finger.windows().get(0));
            if (list != null) {
                System.out.println("scroll " + Finger.name(list));
                // Each try scrolls two thirds of the list's height, so new rows come into view
                // while a third of the old ones stays.
                Finger.scroll(list, 0, -list.getHeight() * 2 / 3f);
            }
            return null;
        }, name);
    }

    /** A list (RecyclerView or ListView) on screen that can scroll on down, to rows not laid out yet. */
    private static View scrollable(View view) {
        // canScrollVertically(1) is true when more content lies below. The visible-rect check
        // skips a list that is wholly clipped away.
        if ((view instanceof RecyclerView || view instanceof AbsListView) && view.isShown() && view.canScrollVertically(1)
                && view.getGlobalVisibleRect(new Rect())) return view;
        // A hidden group is skipped with all its children, and the first match in child order
        // wins.
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int idOf(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt id fails at once instead of
        // after WAIT_MS.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new AssertionError("no view " + name + " on the screen");
        return id;
    }

    /**
     * The shown view with that id, waited for as a user waits. A view on another page of a pager
     * is swiped to; one that isn't there yet may be on a page not made yet, so the pager on
     * screen is swiped a page on. A view below the fold is left to Finger, which scrolls to it.
     */
    private View waitFor(String name) throws Exception {
        // The id is resolved once, before the lookup loop.
        int id = idOf(name);
        return waitFor(() -> {
            View view = Finger.find(id);
            ViewPager pager = null;
            int page = -1;
            // This walks up from the view to the root. At each ViewPager parent, the child's
            // layout params give its page. A page that is not current keeps that pager and page
            // for the swipe below; otherwise pager is cleared and the walk checks outer pagers.
            for (View child = view; child != null && child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof ViewPager) {
                    pager = (ViewPager) child.getParent();
                    // position is a field of ViewPager.LayoutParams that has no public getter, so
                    // it is read by reflection.
                    page = ReflectionHelpers.getField(child.getLayoutParams(), "position");
                    if (page != pager.getCurrentItem()) break;
                    pager = null;
                }
            }
            // A view found on the current page of every pager around it is returned.
            if (view != null && pager == null) return view;
            if (view == null) {
                // When the view is not found at all, the first pager in the topmost window that
                // has a further page moves on one page, from 1 to 2 for example. With no such
                // pager, the lookup simply waits.
                pager = pager(Finger.windows().get(0));
                if (pager == null) return null;
                page = pager.getCurrentItem() + 1;
            }
            // The smooth scroll animates over the following frames, as a finger's swipe would.
            pager.setCurrentItem(page, true);
            System.out.println("swipe " + Finger.name(pager) + " to page " + pager.getCurrentItem());
            return null;
        }, name);
    }

    private View waitFor(java.util.concurrent.Callable<View> lookup, String name) throws Exception {
        // The limit counts wall-clock time, not frames.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            View view = lookup.call();
            if (view != null) return view;
            // Between lookups, 20 frames (about 320 ms) pass. A screen change meanwhile is
            // followed and settled, so a view on the next screen can still be found.
            for (int i = 0; i < 20; i++) {
                frame();
                if (follow()) settle(); // a screen came or went while the user waited
                // A closed app ends the wait at once instead of running out WAIT_MS.
                if (screens.isEmpty()) throw new AssertionError("no view " + name + ": the app has closed");
            }
        }
        throw new AssertionError("no view " + name + " on the screen");
    }

    private static ViewPager pager(View view) {
        // Only a shown pager with an adapter and a page after the current one qualifies, so a
        // pager on its last page is never picked.
        if (view instanceof ViewPager && view.isShown() && ((ViewPager) view).getAdapter() != null
                && ((ViewPager) view).getCurrentItem() + 1 < ((ViewPager) view).getAdapter().getCount()) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the push service does when a notification arrives or is opened, or a custom message
     *  (of a content type) arrives: a broadcast to the app. */
    private void push(String action, String contentType, String spec) {
        // The spec splits into at most three parts, so EXTRAS may hold '|'. Hi|Come back gives
        // title Hi, message Come back and extras {}.
        String[] parts = spec.split("\\|", 3);
        pushes++;
        // The intent is addressed to the app's package, with the package name as its category. The
        // notification id counts up from 1 with each push.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType)
                .putExtra(JPushInterface.EXTRA_TITLE, parts[0])
                .putExtra(JPushInterface.EXTRA_MESSAGE, parts.length > 1 ? parts[1] : "")
                .putExtra(JPushInterface.EXTRA_EXTRA, parts.length > 2 ? parts[2] : "{}")
                .putExtra(JPushInterface.EXTRA_MSG_ID, String.valueOf(System.currentTimeMillis() % 100000000L))
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, pushes);
        app.sendBroadcast(intent);
    }

    /** One frame: the clock moves on, the main looper runs what is due, each window is drawn. */
    private void frame() throws Exception {
        // When the frame clock is ahead of real time, frame sleeps the difference. After a slow
        // frame there is no sleep, so frames run back to back until the clock catches up.
        long now = System.currentTimeMillis();
        if (now - clock < FRAME_MS) Thread.sleep(FRAME_MS - (now - clock));
        clock += FRAME_MS;
        // Window order and the keyboard's padding are set before the looper runs, so this frame's
        // layout and drawing see them.
        orderWindows();
        keyboard();
        // The paused looper's clock advances one frame, running each message and choreographer
        // callback due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        pagesLoaded();
        // Downloads run after the looper, so one enqueued during this frame starts reading in the
        // same frame.
        downloads();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only notifications added since the last frame are printed.
        for (int i = notifications; i < shown.size(); i++) {
            Bundle extras = shown.get(i).extras;
            System.out.println("notification \"" + extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        notifications = shown.size();
        List<Toast> toasts = shadowOf(app).getShownToasts(); // each toast shown, the oldest first
        for (int i = toastsPrinted; i < toasts.size(); i++) System.out.println("toast \"" + toastText(toasts.get(i)) + "\"");
        toastsPrinted = toasts.size();
    }

    /**
     * The window manager's order: a screen's own window lies under the dialogs and popups it shows,
     * even one shown before the screen's window was added (the host adds windows in call order).
     */
    private static void orderWindows() {
        Object manager = WindowManagerGlobal.getInstance();
        // WindowManagerGlobal keeps three parallel lists, one index per window. All three must
        // move together, or a view would be paired with another window's root and params.
        List<View> views = ReflectionHelpers.getField(manager, "mViews");
        List<Object> roots = ReflectionHelpers.getField(manager, "mRoots"), params = ReflectionHelpers.getField(manager, "mParams");
        for (int i = 0; i < views.size(); i++) {
            Activity activity = Finger.activityOf(views.get(i));
            // Only an activity's decor view is moved.
            if (activity == null || activity.getWindow().getDecorView() != views.get(i)) continue;
            // The decor moves to just before the first earlier window of the same activity, such
            // as a dialog added first. A decor that already comes before its dialogs is left where
            // it is.
            for (int j = 0; j < i; j++) {
                if (Finger.activityOf(views.get(j)) != activity) continue;
                views.add(j, views.remove(i));
                roots.add(j, roots.remove(i));
                params.add(j, params.remove(i));
                break;
            }
        }
    }

    /**
     * The keyboard: while a field has it up, the top screen's window is its height shorter (a
     * bottom padding), unless the window is adjustPan or adjustNothing; whole again when it hides.
     */
    private void keyboard() {
        InputMethodManager input = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        View window = null;
        // The search stops at the first focusable window from the top. A screen's decor that
        // resizes for input is shortened, while a dialog on top takes the keyboard, so then
        // nothing is.
        if (shadowOf(input).isSoftInputVisible()) {
            for (View root : Finger.windows()) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue; // not the keyboard's window
                int adjust = params.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
                Activity activity = Finger.activityOf(root);
                if (activity != null && activity.getWindow().getDecorView() == root
                        && adjust != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        && adjust != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    window = root;
                }
                break;
            }
        }
        // When the shortened window is unchanged, so is the padding, which keeps it from being
        // added twice.
        if (window == shortened) return;
        // The keyboard is two fifths of the display height: 1920 px gives 768 px.
        int height = app.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        // The old window gets its padding back before the new one is shortened, so a switch moves
        // the padding rather than stacking it.
        if (shortened != null) shortened.setPadding(shortened.getPaddingLeft(), shortened.getPaddingTop(),
                shortened.getPaddingRight(), shortened.getPaddingBottom() - height);
        if (window != null) window.setPadding(window.getPaddingLeft(), window.getPaddingTop(),
                window.getPaddingRight(), window.getPaddingBottom() + height);
        shortened = window;
    }

    /** The input method, as on a phone: active (isActive()) while a field has the keyboard up. */
    @Implements(InputMethodManager.class)
    public static class Keyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Returning the keyboard's visibility makes isActive true exactly while the keyboard
            // is up.
            return isSoftInputVisible();
        }
    }

    private void hideKeyboard() {
        InputMethodManager input = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // keyboard runs right away, so the padding comes back before the next screen is laid out.
        if (shadowOf(input).isSoftInputVisible()) input.hideSoftInputFromWindow(null, 0);
        keyboard();
    }

    /** Each web page's load finishes once, as on a phone even when the page fails: progress 100, then finished. */
    private void pagesLoaded() {
        // All windows are searched, not just the top screen's, so WebViews in dialogs or on lower
        // screens also finish loading.
        List<WebView> shown = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) webViews(root, shown);
        for (WebView web : shown) {
            ShadowWebView shadow = shadowOf(web);
            // Together, the last url, data and data-with-base-url make up a load. Arrays.asList
            // keeps the nulls.
            List<Object> load = java.util.Arrays.asList(shadow.getLastLoadedUrl(), shadow.getLastLoadData(), shadow.getLastLoadDataWithBaseURL());
            List<Object> reported = loads.put(web, load);
            // This skips a WebView first seen with nothing loaded, or one whose load matches what
            // was reported. Any other load gets progress 100 and onPageFinished exactly once.
            if (reported == null ? load.stream().allMatch(java.util.Objects::isNull) : sameLoad(reported, load)) continue;
            if (shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
            if (shadow.getWebViewClient() != null) shadow.getWebViewClient().onPageFinished(web, web.getUrl());
        }
    }

    /**
     * The lists are compared by reference, so a load counts as new whenever the shadow holds a
     * different object in any of the three places.
     */
    private static boolean sameLoad(List<Object> a, List<Object> b) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) != b.get(i)) return false;
        return true;
    }

    /**
     * The search is depth-first, with each parent before its children.
     */
    private static void webViews(View view, List<WebView> found) {
        if (view instanceof WebView) found.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String toastText(Toast toast) {
        // For a toast with its own view, the text comes from its TextViewInfo child, or from the
        // view itself if that is a TextView. Otherwise it comes from the shadow's text field.
        if (toast.getView() != null) {
            View text = toast.getView().findViewById(R.id.TextViewInfo);
            if (text == null) text = toast.getView() instanceof TextView ? toast.getView() : null;
            if (text instanceof TextView) return ((TextView) text).getText().toString();
        }
        return ReflectionHelpers.getField(shadowOf(toast), "text");
    }

    /** Runs frames until the views shown stay the same for SETTLED_MS (texts may go on changing). */
    private void settle() throws Exception {
        // changed is when the views last differed. start bounds the whole settle to STEP_LIMIT_MS,
        // after which it returns without a final print.
        long start = System.currentTimeMillis(), changed = start;
        String seen = null;
        while (System.currentTimeMillis() - start < STEP_LIMIT_MS) {
            frame();
            long now = System.currentTimeMillis();
            // A new or finished screen restarts the wait.
            if (follow()) {
                seen = null;
                changed = now;
                continue;
            }
            if (screens.isEmpty()) {
                System.out.println("== the app has closed");
                return;
            }
            String snapshot = snapshot(), views = views(snapshot);
            // Texts are stripped before comparing, so a ticking clock does not keep a step from
            // ending. The print still shows the current texts.
            if (!views.equals(seen)) {
                seen = views;
                changed = now;
            } else if (now - changed >= PRINT_AFTER_MS && !views.equals(views(lastPrinted))) {
                print(snapshot);
            } else if (now - changed >= SETTLED_MS && fetches.isEmpty()) { // the user waits for a download
                if (!snapshot.equals(lastPrinted)) print(snapshot);
                return;
            }
        }
    }

    private static String views(String snapshot) {
        // This removes each line's two spaces and quoted text, leaving the ids and window lines.
        // The greedy .* stays within one line, because . does not match a newline.
        return snapshot.replaceAll("  \".*\"", "");
    }

    /** Starts the screen last asked for, drops finished ones, hands results back; true if the top changed. */
    private boolean follow() throws Exception {
        // The host logs each start twice, with and without its request code: both are taken.
        Object host = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        // This takes the first queued start together with its request code. The second call drops
        // the same start from the plain queue, so it is not taken again later.
        ShadowActivity.IntentForResult next = ReflectionHelpers.callInstanceMethod(host, "getNextStartedActivityForResult");
        if (next != null) ReflectionHelpers.callInstanceMethod(host, "getNextStartedActivity");
        if (next != null && next.intent != null) {
            Intent intent = next.intent;
            // An intent with no component, or with a class that is not an Activity, counts as
            // leaving the app.
            Class<?> cls = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            if (cls == null || !Activity.class.isAssignableFrom(cls)) {
                // A downloaded file opened by its content URI is printed together with its size.
                File file = downloaded.get(intent.getData());
                System.out.println("== outside the app: " + intent + (file == null ? "" : " (" + file + ", " + file.length() + " bytes)"));
                return false;
            }
            // The old screen's last state is printed before the new one covers it.
            if (!screens.isEmpty()) printChanged();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                // For CLEAR_TOP, every screen from the top down to the lowest one of the target
                // class is finished, that one included, so a new instance takes its place.
                for (Screen s : screens) if (s.get().getClass() == cls) for (Screen t : screens) {
                    t.get().finish();
                    if (t == s) break;
                }
            }
            // Only NEW_TASK together with CLEAR_TASK clears the whole stack.
            if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                for (Screen s : screens) s.get().finish();
            }
            Screen top = screens.peek();
            // The old top is paused before the new screen is created and stopped after it, the
            // lifecycle order the system uses. A finishing screen is left to dropFinished.
            if (top != null && !top.get().isFinishing()) top.controller.pause();
            hideKeyboard(); // a new screen starts with the keyboard hidden
            // setup() runs create, start, post-create, resume and visible. The request code is -1
            // when no result was asked for.
            screens.push(new Screen(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup(), next.requestCode));
            if (top != null && !top.get().isFinishing()) {
                top.controller.stop();
                top.get().getWindow().getDecorView().setVisibility(View.INVISIBLE); // as the system hides it
            }
            // This destroys the screens that the flags above finished, before the new top's first
            // frame.
            dropFinished();
            return true;
        }
        return dropFinished();
    }

    /** Destroys each finished screen; the one that comes back on top gets the result it asked for. */
    private boolean dropFinished() throws Exception {
        boolean topChanged = false;
        // i steps back after each removal, so the screen that moves into that slot is checked too.
        for (int i = 0; i < screens.size(); i++) {
            Screen s = screens.get(i);
            if (!s.get().isFinishing()) continue;
            // Only a finished top screen is printed and counts as a change of the top.
            if (i == 0) {
                printChanged();
                topChanged = true;
                hideKeyboard(); // its field's window is gone
            }
            screens.remove(i);
            // After the removal, index i holds the screen that was below.
            Screen below = i < screens.size() ? screens.get(i) : null;
            // The screen below comes back: it is shown, restarted, handed the result, then
            // resumed, before the finished one is paused, stopped and destroyed. A screen started
            // with code 2 that set RESULT_OK returns (2, RESULT_OK, its data) to the screen below.
            if (i == 0 && below != null) {
                below.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                below.controller.restart();
                if (s.requestCode >= 0) {
                    shadowOf(below.get()).internalCallDispatchActivityResult(null, s.requestCode, // the code it was started for
                            shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
                }
                below.controller.resume();
                s.controller.pause().stop().destroy();
            } else if (i == 0) {
                // With no screen left below, screens becomes empty, and settle and waitFor treat
                // the app as closed.
                s.controller.pause().stop().destroy();
            } else {
                // A screen under the top was already paused and stopped when it was covered, so
                // only destroy is left.
                s.controller.destroy();
            }
            i--;
        }
        return topChanged;
    }

    /** The top screen, then each window over it (dialogs and popups). */
    private String snapshot() {
        // A screen must be on the stack; settle checks for an empty stack before calling this.
        Activity activity = screens.peek().get();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName() + "\n");
        list(activity.getWindow().getDecorView(), out);
        // Each dialog or popup over the screen gets a heading line from Finger.describe, followed
        // by its own views.
        for (View root : over(activity)) {
            out.append("[window ").append(Finger.describe(root)).append("]\n");
            list(root, out);
        }
        // A sorted set prints the sounds in name order, and two players of one sound only once.
        java.util.Set<String> playing = new java.util.TreeSet<>();
        for (ShadowMediaPlayer player : players) {
            // Only players created from a resource id count.
            if (player.getState() == ShadowMediaPlayer.State.STARTED && player.getSourceResId() != 0) {
                playing.add(app.getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        for (String sound : playing) out.append("sound ").append(sound).append(" playing\n");
        return out.toString();
    }

    /** The windows over the screen's own, bottom first. */
    private static List<View> over(Activity activity) {
        List<View> over = new ArrayList<>();
        // windows() lists the topmost window first, so everything before the screen's decor lies
        // over it. Inserting at 0 reverses that to bottom first, and windows under the decor are
        // never included.
        for (View root : Finger.windows()) {
            if (root == activity.getWindow().getDecorView()) break;
            over.add(0, root);
        }
        return over;
    }

    private static void list(View view, StringBuilder out) {
        // A hidden or fully clipped view is left out together with its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // The text is a TextView's own text, or any other view's content description. Newlines
        // become spaces so each view stays on one line, which views() relies on.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null) text = text.toString().replace('\n', ' ');
        String name = idName(view);
        // A view with neither id nor text is not listed, though its children still are. A view
        // with text but no id shows as -.
        if (name != null || (text != null && text.length() > 0)) {
            out.append("  ").append(name == null ? "-" : name);
            if (text != null && text.length() > 0) out.append("  \"").append(text).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String idName(View view) {
        // Ids from the android package are left out. An id with no resource name throws, which
        // counts as no id.
        if (view.getId() == View.NO_ID) return null;
        try {
            String pkg = view.getResources().getResourcePackageName(view.getId());
            return pkg.equals("android") ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void printChanged() throws Exception {
        String snapshot = snapshot();
        if (!snapshot.equals(lastPrinted)) print(snapshot);
    }

    /**
     * A display draws each window through its views' display lists; the PNG is drawn on a plain
     * canvas instead, where a view with its drawing cache enabled (PhotoView's picture, e.g. the
     * editor's image_edit) is drawn from that cache, which the display lists mark as valid without
     * redrawing it. Dropped before each PNG, the caches are drawn anew, as the view is now.
     */
    private static void dropCaches(View view) {
        if (view.isDrawingCacheEnabled()) view.destroyDrawingCache();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dropCaches(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Prints the screen and saves its PNG: the screen's window with each window over it. */
    private void print(String snapshot) throws Exception {
        // lastPrinted is set before drawing, so a screen whose decor has no size yet still counts
        // as printed.
        lastPrinted = snapshot;
        System.out.print(snapshot);
        Activity activity = screens.peek().get();
        View decor = activity.getWindow().getDecorView();
        // No PNG is made for a decor that is not laid out yet, because createBitmap rejects a zero
        // size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        dropCaches(decor);
        decor.draw(canvas);
        if (shortened == decor) { // the keyboard, a plain grey block
            canvas.save();
            // The clip covers the bottom padding that keyboard added to the window.
            canvas.clipRect(0, decor.getHeight() - decor.getPaddingBottom(), decor.getWidth(), decor.getHeight());
            canvas.drawColor(Color.GRAY);
            canvas.restore();
        }
        for (View root : over(activity)) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) params).dimAmount), 0, 0, 0));
            }
            // Each window is drawn at its frame's top left on the screen.
            Rect at = Finger.frame(root);
            canvas.save();
            canvas.translate(at.left, at.top);
            dropCaches(root);
            root.draw(canvas);
            canvas.restore();
        }
        // The file is named by print order and screen class, so the third print of a screen Foo
        // gives 03-Foo.png.
        File png = new File("target/start", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("  (" + png + ")");
    }
}
