package unnamed;

import cn.sxypay.client3007275.MediaPlayerActivity;

/**
 * Runs on the scheduler thread, so it must not touch views itself; it hands the work to the
 * activity's handler.
 */
final class ProgressScheduler implements Runnable {

    // field
    final MediaPreparedListener owner;    // parent task


    // constructor
    ProgressScheduler( MediaPreparedListener owner ) {
        this.owner = owner;
    }


    // Delegate progress update to UI thread
    @Override
    public final void run() {
        MediaPlayerActivity.getHandler( this.owner.activity ).post( new ProgressUpdater( this ) );
    }
}
