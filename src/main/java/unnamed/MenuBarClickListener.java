/*
 * Click listener that toggles the stored menu bar's menu on every click of its view.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onClick(View v) {
        menuBar.toggleMenu();
    }
}
