/*
 * Touch listener for the HTML activity's web content that closes the menu panel on any touch and
 * makes sure the touched view takes focus. It returns false for every event, so the touched view
 * still gets its normal touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {

    // field
    private HtmlModeSetupTask owner;    // enclosing task


    // constructor
    HtmlFocusTouchListener( HtmlModeSetupTask owner ) {
        this.owner = owner;
    }


    // WebView operation

    // On touch webview
    @Override
    public final boolean onTouch( View v, MotionEvent event ) {

        // if panel is visible, hide it and show the bars again
        if ( this.owner.holder.activity.dragState.active && HtmlModeActivity.getMenuPanel( this.owner.holder.activity ).getVisibility() == View.VISIBLE ) {
            // This runs only while dragState.active is true and the panel is visible. It reverses
            // what HtmlPanelTouchListener does when it opens the panel.
            HtmlModeActivity.getMenuPanel( this.owner.holder.activity ).setVisibility( View.GONE );
            HtmlModeActivity.getTopBar( this.owner.holder.activity ).setVisibility( View.VISIBLE );
            HtmlModeActivity.getBottomBar( this.owner.holder.activity ).setVisibility( View.VISIBLE );
        }

        // focus operation
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if ( !v.hasFocus() ) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }
}
