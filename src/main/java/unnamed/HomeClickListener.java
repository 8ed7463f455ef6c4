/*
 * Menu entry handler that toggles the menu bar and then returns to the main activity. CLEAR_TOP
 * with SINGLE_TOP reuses an existing main instance and drops the activities above it instead of
 * stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.main;

final class HomeClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;

    HomeClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        adapter.menuBar.toggleMenu();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
