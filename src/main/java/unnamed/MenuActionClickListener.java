/*
 * Menu entry handler that forwards the click to the menu bar's action listener if one is set. With
 * none set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;

    MenuActionClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        if (BaseMenuBar.getActionListener(adapter.menuBar) != null) {
            BaseMenuBar.getActionListener(adapter.menuBar).onAction();
        }
    }
}
