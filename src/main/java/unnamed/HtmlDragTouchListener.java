package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.HtmlModeActivity;

/**
 * Lets the user drag the web view vertically together with the bottom bar; a tap that is not a
 * drag goes back in history or asks to exit.
 */
final class HtmlDragTouchListener implements View.OnTouchListener {

    // field
    final HtmlModeSetupTask owner;    // enclosing task


    // constructor
    HtmlDragTouchListener( HtmlModeSetupTask owner ) {
        this.owner = owner;
    }


    // WebView operation

    // On touch webview
    @Override
    public final boolean onTouch( View v, MotionEvent event ) {
        boolean result = false;
        switch( event.getAction() ) {

            // mouse down
            case MotionEvent.ACTION_DOWN:
                // Dragging is cleared on DOWN and set by a real move, so a tap goes back or asks
                // to exit.
                HtmlModeActivity.setTouchY( this.owner.holder.activity, (int)event.getRawY() );
                HtmlModeActivity.setDragging( this.owner.holder.activity, false );
                HtmlModeActivity.setLayoutChanged( this.owner.holder.activity, false );
                break;

            // mouse up
            case MotionEvent.ACTION_UP:
                if ( !HtmlModeActivity.isDragging( this.owner.holder.activity ) ) {

                    // go back in history if possible
                    if ( this.owner.holder.activity.webView.canGoBack() ) {
                        this.owner.holder.activity.webView.goBack();
                    }
                    // Show exit dialog
                    else {
                        new AlertDialog.Builder( this.owner.holder.activity ).setIcon( 2130837672 )
                                .setTitle( 2131165224 )
                                .setMessage( 2131165375 )
                                .setPositiveButton( 2131165221,
                                new ExitDialogListener( this ) )
                                .setNegativeButton( 2131165222,
                                new ExitCancelListener( this ) )
                                .show();
                    }
                    // The tap is taken here, so the button's click does not ask a second time.
                    result = true;
                    break;
                }
                HtmlModeActivity.setDragging( this.owner.holder.activity, false );
                break;

            // mouse moved(dragging)
            case MotionEvent.ACTION_MOVE:
                // Vertical offset since the last recorded touch point, in raw screen pixels.
                int diff = (int)event.getRawY() - HtmlModeActivity.getTouchY( this.owner.holder.activity );

                // calculate new widget position
                int widgetLeft = v.getLeft();
                int topbarLeft = HtmlModeActivity.getBottomBar( this.owner.holder.activity ).getLeft();
                int widgetTop = v.getTop() + diff;
                int widgetRight = v.getRight();
                int topbarRight = HtmlModeActivity.getBottomBar( this.owner.holder.activity ).getRight();
                int widgetBottom = v.getBottom() + diff;

                // move only when drag is enabled and the widget moved more than 5 pixels
                if ( HtmlModeActivity.isDragEnabled( this.owner.holder.activity )
                        && ( Math.abs( widgetTop - v.getTop() ) > 5 || Math.abs( widgetBottom - v.getBottom() ) > 5 ) ) {

                    // keep the widget within the screen
                    if ( widgetTop < 0 ) {
                        // The clamps keep the height unchanged; if the view is taller than the max
                        // height, the second clamp decides and top can become negative.
                        widgetTop = 0;
                        widgetBottom = widgetTop + v.getHeight();
                    }
                    if ( widgetBottom > HtmlModeActivity.getMaxHeight( this.owner.holder.activity ) ) {
                        widgetBottom = HtmlModeActivity.getMaxHeight( this.owner.holder.activity );
                        widgetTop = widgetBottom - v.getHeight();
                    }

                    // change layout
                    v.layout( widgetLeft, widgetTop, widgetRight, widgetBottom );
                    // The bottom bar is laid out at the same vertical bounds as the dragged view,
                    // so the two stay aligned.
                    HtmlModeActivity.getBottomBar( this.owner.holder.activity ).layout( topbarLeft, widgetTop, topbarRight, widgetBottom );
                    HtmlModeActivity.setDragging( this.owner.holder.activity, true );

                    // save y position
                    HtmlModeActivity.setTouchY( this.owner.holder.activity, (int)event.getRawY() );
                    // touchY is reset so that the next diff is measured from this position.
                    HtmlModeActivity.setLayoutChanged( this.owner.holder.activity, true );
                }
                break;
        }
        return result;
    }
}
