/*
 * onBind enqueues the download once and posts a poll on the main-thread Handler. Each poll queries
 * the download manager by downloadId, reports progress to the listener the client sets through the
 * binder, and reposts itself after half a second. The chain ends on success, on failure, on a
 * missing row, or in onDestroy. Success reports 2 and then opens the installer on the downloaded
 * file's URI.
 */
package com.caldeno.mama.util.VersionDownload;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.caldeno.mama.util.LogUtil;

/**
 * Downloads the update package named by the "download_url" extra through the system download
 * manager while bound. Progress goes to the listener as a fraction from 0 to 1, then 2 once the
 * file is complete, when the package installer is opened on it.
 */
public class CaldeNoDownloadService extends Service {

    private static final long POLL_MS = 500;

    public interface DownloadProgressListener {
        void onProgress(float progress);
    }

    public class DownloadBinder extends Binder {
        public CaldeNoDownloadService getService() {
            return CaldeNoDownloadService.this;
        }
    }

    private final IBinder binder = new DownloadBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadManager downloadManager;
    private DownloadProgressListener progressListener;
    /**
     * Stays -1 until the first enqueue, which makes onBind start at most one download per service
     * instance.
     */
    private long downloadId = -1;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkProgress();
        }
    };

    public void setProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra("download_url");
        LogUtil.log("download_url", url);
        // A bind without the URL, or any later bind, just returns the binder and leaves the
        // running download alone.
        if (url != null && downloadId == -1) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            request.setMimeType("application/vnd.android.package-archive");
            downloadId = downloadManager.enqueue(request);
            // The first poll can run right after bind returns, before the client sets a listener;
            // report then drops that value.
            handler.post(poll);
        }
        return binder;
    }

    private void checkProgress() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // A null cursor, or no row for downloadId, returns without reposting, so polling stops for
        // good.
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Success and failure also return before the repost below, which ends the chain.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                report(2);
                install();
                return;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                LogUtil.error("update download failed");
                return;
            }
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Total stays non-positive until the size is known; progress is skipped then, but
            // polling goes on. Example: 3,000,000 of 12,000,000 bytes reports 0.25.
            if (total > 0) {
                report((float) done / total);
            }
            handler.postDelayed(poll, POLL_MS);
        } finally {
            cursor.close();
        }
    }

    private void report(float progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    private void install() {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removes any pending poll so that checkProgress does not run after destruction.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
