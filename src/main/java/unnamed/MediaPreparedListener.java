/*
 * Runs once the media player is prepared. It swaps the loading view for the time text, sets the
 * title, starts playback and schedules progress updates. From then on, the activity's scheduler
 * runs a ProgressScheduler every second, starting one second after preparation, and each run posts
 * a ProgressUpdater to the activity's handler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.sxypay.client3007275.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    // field
    final MediaPlayerActivity activity;    // Media view activity


    // constructor
    public MediaPreparedListener( MediaPlayerActivity activity ) {
        this.activity = activity;
    }


    // listener implementation

    // Media view initialized
    @Override
    public final void onPrepared( MediaPlayer mp ) {

        // UI
        MediaPlayerActivity.getLoadingView( this.activity ).setVisibility( View.GONE );
        MediaPlayerActivity.getTimeText( this.activity ).setVisibility( View.VISIBLE );
        MediaPlayerActivity.getTitleText( this.activity ).setText( "film" );

        // start play
        mp.start();

        // for progress
        MediaPlayerActivity.getScheduler( this.activity ).scheduleAtFixedRate(
                new ProgressScheduler( this ), 1000, 1000, TimeUnit.MILLISECONDS );
    }
}
