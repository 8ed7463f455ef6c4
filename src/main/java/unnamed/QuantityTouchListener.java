package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which row's quantity field the user touched, so that it keeps the focus after a
 * rebind; the touch goes on to the field.
 */
final class QuantityTouchListener implements View.OnTouchListener {
    private CartListAdapter adapter;
    private int position;

    QuantityTouchListener(CartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The position is fixed when the listener is made, so a rebound row needs a new listener.
        adapter.selectedPosition = position;
        // Returning false leaves the touch unconsumed, so the field still takes focus.
        return false;
    }
}
