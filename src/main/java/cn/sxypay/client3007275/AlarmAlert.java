/*
 * Reads the message fields that CheckNewService puts on the intent into an AlarmInfo and shows the
 * content in a dialog. The dialog can't be cancelled, so the user has to pick one of its two
 * buttons. The open button's listener receives the info, and the close button's listener receives
 * only the activity.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * The new-message popup: opens the app on the message or closes.
 */
public class AlarmAlert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmInfo info = new AlarmInfo();
        // A missing numeric extra falls back to 0, and a missing content extra leaves newContent
        // null.
        info.scid = getIntent().getIntExtra("SCID", 0);
        info.softId = getIntent().getIntExtra("SoftID", 0);
        info.newLastId = getIntent().getLongExtra("NewLastID", 0);
        info.newContent = getIntent().getStringExtra("NewContent");
        info.zhuiType = getIntent().getIntExtra("ZhuiType", 0);
        info.zhuiId = getIntent().getIntExtra("ZhuiID", 0);
        new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(R.string.apptitle).setMessage(info.newContent)
                .setCancelable(false)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info))
                .setNegativeButton(R.string.close, new AlarmDismissListener(this)).show();
    }
}
