/*
 * Plays a media stream from an address built out of the action item in the intent, showing it on a
 * surface view. onCreate finds the controls, wires the seek bar, play button and close button to
 * listeners, registers for surface events and starts preparing the player asynchronously; a
 * prepared listener takes over once the stream is ready. The player, views, a single-thread
 * scheduler and a main-thread handler reach those listeners through static getters, and onDestroy
 * tears them down.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;
import unnamed.UrlConfig;

/**
 * Plays the media file that the action names (its ActionParam, on the action's server), with a
 * play/pause button, the time, a seek bar and a close button.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
    private MediaPlayer player;
    private ImageView playButton;
    private View loadingView;
    private TextView timeText;
    private TextView titleText;
    private SeekBar progressBar;
    /**
     * One background thread for timed work; shutdownNow in onDestroy stops it.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Built while the activity is constructed on the main thread, so its posts run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        playButton = (ImageView) findViewById(R.id.media_play);
        loadingView = findViewById(R.id.media_loading);
        timeText = (TextView) findViewById(R.id.media_time);
        titleText = (TextView) findViewById(R.id.media_title);
        progressBar = (SeekBar) findViewById(R.id.media_progress);
        progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
        playButton.setOnClickListener(new PlayPauseListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            // The address is the base URL for the item's url followed by its actionParam; any
            // exception here, including one from a missing item, ends in the toast and the player
            // is left unprepared.
            player.setDataSource(UrlConfig.getBaseUrl(this, item.url) + item.actionParam);
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, R.string.m199, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface callbacks arrive after onCreate returns, so the player already exists here; the
        // display is attached whenever the surface appears, before or after preparation ends.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** The updates stop before the player goes, as they ask it whether it plays. */
    @Override
    protected void onDestroy() {
        scheduler.shutdownNow();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /** A time in milliseconds as minutes and seconds, "mm:ss". */
    public static String formatTime(int ms) {
        // Integer division drops the leftover milliseconds; for example 125999 gives 125 seconds,
        // shown as 02:05.
        int seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }
}
