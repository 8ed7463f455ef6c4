/*
 * Click listener that toggles the activity's media player between playing and paused and swaps the
 * play button image to match.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.MediaPlayerActivity;

public final class PlayPauseListener implements View.OnClickListener {

    // field
    private MediaPlayerActivity activity;    // Media view activity


    // constructor
    public PlayPauseListener( MediaPlayerActivity activity ) {
        this.activity = activity;
    }


    // listener implementation

    // Switch PLAY/PAUSE media when play/pause button clicked
    @Override
    public final void onClick( View v ) {
        // The state is read from isPlaying before acting. A playing player is paused and gets one
        // image; in any other state playback starts and the button gets the other image.
        if ( MediaPlayerActivity.getPlayer( this.activity ).isPlaying() ) {
            MediaPlayerActivity.getPlayButton( this.activity ).setImageResource( 2130837974 );
            MediaPlayerActivity.getPlayer( this.activity ).pause();
        }
        else {
            MediaPlayerActivity.getPlayButton( this.activity ).setImageResource( 2130837973 );
            MediaPlayerActivity.getPlayer( this.activity ).start();
        }
    }
}
