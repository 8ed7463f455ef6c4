package unnamed;

import android.view.View;

/**
 * Shows and hides the viewer's action list: the menu button toggles it, a touch on the page hides it.
 */
public final class ViewerController {
    private View actionList;

    public ViewerController(View actionList) {
        this.actionList = actionList;
    }

    public void onButtonClick() {
        // Anything not VISIBLE, INVISIBLE included, turns VISIBLE; hiding always uses GONE.
        actionList.setVisibility(actionList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onTouched() {
        actionList.setVisibility(View.GONE);
    }
}
