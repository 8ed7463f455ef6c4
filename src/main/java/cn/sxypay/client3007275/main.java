/*
 * Starts the app by loading the start module page into the activity's container at full size. It
 * intercepts the back key to ask before quitting. Confirming sets an OK result, runs the
 * application's exitApp and then ends the process.
 */
package cn.sxypay.client3007275;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ModulePageLoadTask;

/**
 * The launcher: shows the start page in place, and asks before the back key leaves the app.
 */
public class main extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem startItem = new ActionItem();
        startItem.actionType = ActionDispatcher.MODULE_PAGE;
        startItem.title = getString(R.string.apptitle);
        setPageTitle(startItem.title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The task renders the start page into container with the full-size params built just
        // above.
        new ModulePageLoadTask(this, startItem, "", -1, null, container, params).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the slide-out menu is open, the back key falls through to the base class instead
        // of prompting.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isMenuShown()) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(R.string.apptitle)
                    .setMessage(R.string.exit_confirm)
                    .setPositiveButton(R.string.whole_confirm, (dialog, which) -> {
                        setResult(RESULT_OK);
                        MyApplication.instance.exitApp();
                        // Ends the process once the application's own exit step has run.
                        System.exit(0);
                    })
                    .setNegativeButton(R.string.downloadcancel, null)
                    .show();
            // Returning true consumes the key, so the activity is not finished before the user
            // answers.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isMenuShown() {
        // Reads the shown flag of menuBar through the static accessor.
        return cn.sxypay.client3007275.view.BaseMenuBar.isMenuShown(menuBar);
    }
}
