/*
 * Runs on the media activity's handler, where ProgressScheduler posts it, and refreshes the time
 * text and progress bar from the player's position and duration. Nothing changes while the player
 * is not playing.
 */
package unnamed;

import cn.sxypay.client3007275.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {

    // field
    private ProgressScheduler task;    // source task


    // constructor
    ProgressUpdater( ProgressScheduler task ) {
        this.task = task;
    }


    // Update player progress bar
    @Override
    public final void run() {

        // while player is playing, update progress
        if ( MediaPlayerActivity.getPlayer( this.task.owner.activity ).isPlaying() ) {
            // Position is read as a float so that position / duration gives a fraction. Example:
            // 30000 ms of 120000 ms with a bar max of 100 sets progress to 25.
            float position = MediaPlayerActivity.getPlayer( this.task.owner.activity ).getCurrentPosition();
            int duration   = MediaPlayerActivity.getPlayer( this.task.owner.activity ).getDuration();

            // set time
            MediaPlayerActivity.getTimeText( this.task.owner.activity ).setText(
                    MediaPlayerActivity.formatTime( (int)position ) + " / " + MediaPlayerActivity.formatTime( duration ) );

            // set progress bar
            MediaPlayerActivity.getProgressBar( this.task.owner.activity ).setProgress( (int)( ( position / (float)duration ) * MediaPlayerActivity.getProgressBar( this.task.owner.activity ).getMax() ) );
        }
    }
}
