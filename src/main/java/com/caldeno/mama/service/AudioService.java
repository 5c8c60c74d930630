/*
 * Plays an audio URI on a loop with a single MediaPlayer, as both a started and a bound service.
 * The player is created in onCreate. Each start command that carries a "url" extra resets the
 * player and starts the new source. onDestroy stops and releases the player, and bound clients get
 * the service object itself through LocalBinder.
 */
package com.caldeno.mama.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;

import java.io.IOException;

public class AudioService extends Service {

    private String logTag = "zhongyao";

    /**
     * Works only for clients in the same process, since it hands back the service object directly.
     */
    public class LocalBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log(logTag, "onCreate");
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log(logTag, "onStartCommand");
        // A null intent or a missing or empty extra leaves the current playback as it is.
        String musicUrl = intent != null ? intent.getStringExtra("url") : null;
        if (!StringUtils.isEmpty(musicUrl)) {
            try {
                if (mediaPlayer != null) {
                    // reset lets a new URL replace whatever is playing now.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(this, Uri.parse(musicUrl));
                    // prepare blocks until the source is ready, and onStartCommand runs on the
                    // main thread.
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Starts the player again whenever it reports completion; an IllegalStateException
            // from the player is only printed.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    try {
                        player.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(logTag, "onDestroy");
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    private MediaPlayer mediaPlayer;

}
