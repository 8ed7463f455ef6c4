package unnamed;

import android.view.View;

/**
 * Closes the menu, then opens the local settings through the settings action (type 101).
 */
final class MenuSettingsClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuSettingsClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggleMenu();
        ActionItem item = new ActionItem();
        item.actionType = 101;
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
