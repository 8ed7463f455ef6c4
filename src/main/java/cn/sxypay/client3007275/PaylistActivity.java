package cn.sxypay.client3007275;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayDialogDismissListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask2;

/**
 * Pays an action's order: the user picks a way to pay, the order is fetched and handed to the
 * payment service, whose answer closes the page with the action's result code.
 */
public class PaylistActivity extends Activity {
    public ActionItem actionItem;
    private PayResultHandler handler;
    private PayResponse payResponse;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read only when no action was set before onCreate.
        if (actionItem == null) {
            actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        }
        handler = new PayResultHandler(this);
        setTitle(actionItem.title);
        ArrayList titles = new ArrayList();
        // Each pay type is an ActionItem. Titles keep the list's order so a tapped position maps
        // straight back to its type.
        for (Object type : actionItem.payTypeList) {
            titles.add(((ActionItem) type).title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
        // The position indexes payTypeList directly; this is valid because the list has no header.
        list.setOnItemClickListener((parent, view, position, id) -> startPay(((ActionItem) actionItem.payTypeList.get(position)).actionType));
        setContentView(list);
    }

    /** Fetches the order for the way of paying, behind a progress dialog. */
    public void startPay(int payType) {
        // A new dialog for every attempt, replacing the last one.
        progressDialog = LoadingDialog.create(this);
        progressDialog.show();
        new PayTask2(this, actionItem, this, payType).execute();
    }

    /**
     * Null before the first attempt.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** The payment plugin's answer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers that carry "pay_result" show a dialog; all others pass silently, whatever
        // the request code.
        if (data != null && data.hasExtra("pay_result")) {
            new AlertDialog.Builder(this).setTitle(R.string.DIALOG_TITLE_HINT).setMessage(data.getStringExtra("pay_result"))
                    .setPositiveButton(R.string.whole_confirm, new PayDialogDismissListener(this)).show();
        }
    }

    public static PayResultHandler getHandler(PaylistActivity activity) {
        return activity.handler;
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    /** The dialog that waits for the payment service; its answer closes it. */
    public static void setConfirmDialog(PaylistActivity activity, Dialog dialog) {
        // Replaces the dialog that dismissProgressDialog closes.
        activity.progressDialog = dialog;
    }
}
