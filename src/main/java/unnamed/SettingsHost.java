/*
 * Builds the options screen as a vertical stack of three text rows: account, update check and
 * logout. Each row's click listener is created with this host, so the listener reaches the
 * activity through it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.OptionListActivity;

/**
 * The options screen's rows and the screen they act on: account, update check and logout.
 */
public final class SettingsHost {
    /**
     * The screen that the row listeners open dialogs on, start activities from and show messages
     * on.
     */
    final OptionListActivity activity;

    public SettingsHost(OptionListActivity activity) {
        this.activity = activity;
    }

    public View buildRows() {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        addRow(rows, R.string.menu_manage_account, new AccountHolder(this));
        addRow(rows, R.string.option_check_update, new UpdateChecker(this));
        addRow(rows, R.string.option_logout, new LogoutDialogHolder(this));
        return rows;
    }

    /**
     * Padding is 32 pixels on each side, and the text size is 18 scaled pixels.
     */
    private void addRow(LinearLayout rows, int title, View.OnClickListener listener) {
        TextView row = new TextView(activity);
        row.setText(title);
        row.setTextSize(18);
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(listener);
        rows.addView(row);
    }
}
