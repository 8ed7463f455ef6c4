/*
 * Click listener for the loaded icon that runs the first action item of its IconLoadTask, with a
 * null third argument, and then hides the hint view.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {

    // field
    private IconLoadTask task;    // source task


    // constructor
    IconClickListener( IconLoadTask task ) {
        this.task = task;
    }


    // listener implementation

    // Icon clicked handler
    @Override
    public final void onClick( View v ) {

        // dispatch first action
        if ( this.task.items.size() > 0 ) {
            // An empty item list makes the click do nothing. Otherwise the pending fade-out
            // runnable is removed, so it does not run after the hint is hidden.
            ActionDispatcher.dispatch( this.task.activity, (ActionItem)this.task.items.get( 0 ), null );
            this.task.activity.handler.removeCallbacks( HtmlModeActivity.getFadeOutRunnable( this.task.activity ) );
            HtmlModeActivity.getHintView( this.task.activity ).setVisibility( View.GONE );
        }
    }
}
