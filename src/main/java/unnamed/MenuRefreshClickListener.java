package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

/**
 * Closes the menu, then reloads the page on screen.
 */
final class MenuRefreshClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuRefreshClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // Toggling closes the menu because the row is tapped while it is open. adapter.activity
        // must be a BaseActivity.
        adapter.menuBar.toggleMenu();
        ((BaseActivity) adapter.activity).refresh();
    }
}
