package cn.sxypay.client3007275;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoadingDialog;
import unnamed.SettingsHost;

/**
 * The options: account management, update check and logout. Opened from the account page, it
 * tells that page on logout to close too.
 */
public class OptionListActivity extends BaseActivity {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isFromUserInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the extra is absent, so the account page is then not told on logout.
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        progressDialog = LoadingDialog.create(this);
        setPageTitle(getString(R.string.menu_options));
        // The rows are built by the host object, not from a layout.
        container.addView(new SettingsHost(this).buildRows());
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
