/*
 * Receives raw touch events passed on by a view.
 */
package unnamed;

public interface TouchEventListener {
    void onTouchEvent(android.view.MotionEvent event);
}
