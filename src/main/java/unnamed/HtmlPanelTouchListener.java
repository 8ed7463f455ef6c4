/*
 * Touch listener that lets the view it is attached to be dragged vertically and opens the menu
 * panel when that view is tapped. DOWN records the raw Y and clears the dragging and
 * layout-changed flags kept on the activity. MOVE shifts the view and the top bar by the finger's
 * travel. UP opens the panel only if no move was accepted. It returns false for every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.sxypay.client3007275.HtmlModeActivity;

final class HtmlPanelTouchListener implements View.OnTouchListener {

    // field
    private HtmlModeSetupTask owner;    // enclosing task


    // constructor
    HtmlPanelTouchListener( HtmlModeSetupTask owner ) {
        this.owner = owner;
    }


    // listener implementation

    // Called when panel touched
    @Override
    public final boolean onTouch( View v, MotionEvent event ) {
        switch( event.getAction() ) {

            // mouse down
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY( this.owner.holder.activity, (int)event.getRawY() );
                HtmlModeActivity.setLayoutChanged( this.owner.holder.activity, false );
                // Dragging is cleared on DOWN and set by a real move, so a tap shows the panel.
                HtmlModeActivity.setDragging( this.owner.holder.activity, false );
                break;

            // mouse up
            case MotionEvent.ACTION_UP:
                // If the panel is already visible, UP changes no visibility; the dragging flag is
                // cleared in either case.
                if ( !HtmlModeActivity.isDragging( this.owner.holder.activity )
                        && HtmlModeActivity.getMenuPanel( this.owner.holder.activity ).getVisibility() != View.VISIBLE ) {

                    // show panel for functional menu item select
                    HtmlModeActivity.getMenuPanel( this.owner.holder.activity ).setVisibility( View.VISIBLE );
                    HtmlModeActivity.getTopBar( this.owner.holder.activity ).setVisibility( View.GONE );
                    HtmlModeActivity.getBottomBar( this.owner.holder.activity ).setVisibility( View.GONE );
                }
                HtmlModeActivity.setDragging( this.owner.holder.activity, false );
                break;

            // mouse moved(dragging)
            case MotionEvent.ACTION_MOVE:
                // diff is the finger's travel since the last recorded Y. touchY is updated only
                // after an accepted move, so small moves add up until they pass the 5 pixel
                // threshold. Example: with touchY 300, a raw Y of 304 gives diff 4 and no move,
                // and a later raw Y of 307 gives 7 and the view moves.
                int diff = (int)event.getRawY() - HtmlModeActivity.getTouchY( this.owner.holder.activity );

                // calculate new widget position
                int topbarLeft = HtmlModeActivity.getTopBar( this.owner.holder.activity ).getLeft();
                int widgetLeft = v.getLeft();
                int widgetTop = v.getTop() + diff;
                int topbarRight = HtmlModeActivity.getTopBar( this.owner.holder.activity ).getRight();
                int widgetRight = v.getRight();
                int widgetBottom = v.getBottom() + diff;

                // move only when drag is enabled and the widget moved more than 5 pixels
                if ( HtmlModeActivity.isDragEnabled( this.owner.holder.activity )
                        && ( Math.abs( widgetTop - v.getTop() ) > 5 || Math.abs( widgetBottom - v.getBottom() ) > 5 ) ) {
                    // Clamping keeps the view's height. A top of -20 becomes 0 with the bottom at
                    // the view's height, and a bottom past getMaxHeight is pulled back to it with
                    // the top placed one height above.
                    if ( widgetTop < 0 ) {
                        widgetTop = 0;
                        widgetBottom = widgetTop + v.getHeight();
                    }
                    if ( widgetBottom > HtmlModeActivity.getMaxHeight( this.owner.holder.activity ) ) {
                        widgetBottom = HtmlModeActivity.getMaxHeight( this.owner.holder.activity );
                        widgetTop = widgetBottom - v.getHeight();
                    }

                    // move
                    v.layout( widgetLeft, widgetTop, widgetRight, widgetBottom );
                    // The top bar gets the same vertical bounds as the view but keeps its own left
                    // and right, so the two move together.
                    HtmlModeActivity.getTopBar( this.owner.holder.activity ).layout( topbarLeft, widgetTop, topbarRight, widgetBottom );
                    HtmlModeActivity.setDragging( this.owner.holder.activity, true );

                    // save y position
                    HtmlModeActivity.setTouchY( this.owner.holder.activity, (int)event.getRawY() );
                }
                break;
        }
        return false;
    }
}
