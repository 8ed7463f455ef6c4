package unnamed;

import android.view.View;

/**
 * Closes the menu, then runs the server's menu item.
 */
final class MenuItemClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggleMenu();
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
