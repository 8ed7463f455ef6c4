/*
 * Lists the user's receiver addresses under a full-width add button. The constructor runs an init
 * task on the UI thread, then starts a worker thread that loads the list. The loaded result comes
 * back through setReceiverList and is shown through notifyListChanged, and both hop to the UI
 * thread. Because both post to the same UI queue, a loader that calls setReceiverList before
 * notifyListChanged has the new list stored before the adapter is told to redraw.
 */
package cn.sxypay.client3007275.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActivityResultListener;
import unnamed.AddressMgtInitTask;
import unnamed.AddressMgtLoadTask;
import unnamed.AddressMgtResultListener;
import unnamed.ApiResult3;
import unnamed.LoadingDialog;

/**
 * The user's receiver addresses: an add button over the list, which loads on a worker thread.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener {
    private BaseActivity activity;
    private LoadingDialog progressDialog;
    private Button addButton;
    private ListView listView;
    /**
     * Starts as an empty result rather than null, so reads before the first load finishes still
     * find an object.
     */
    private ApiResult3 receiverList = new ApiResult3();
    private ActivityResultListener resultListener;

    public WeShopReceiverAddressMgtView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        progressDialog = LoadingDialog.create(activity);
        addButton = new Button(activity);
        addButton.setText(R.string.receiver_add);
        addView(addButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resultListener = new AddressMgtResultListener(this);
        // runOnUiThread runs the task at once when called on the UI thread, so in that case it
        // finishes before the load thread below starts. From any other thread it is only queued.
        activity.runOnUiThread(new AddressMgtInitTask(this));
        loadList(this);
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
        return view.activity;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static Button getAddButton(WeShopReceiverAddressMgtView view) {
        return view.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView view) {
        return view.listView;
    }

    public static ApiResult3 getReceiverList(WeShopReceiverAddressMgtView view) {
        return view.receiverList;
    }

    /** Takes the loaded list, on the UI thread. */
    public static void setReceiverList(final WeShopReceiverAddressMgtView view, final ApiResult3 result) {
        // The assignment is posted rather than done directly, so the field changes only on the UI
        // thread, in posting order with notifyListChanged's work.
        view.activity.runOnUiThread(() -> view.receiverList = result);
    }

    /** Shows the list as it now is, on the UI thread. */
    public static void notifyListChanged(final WeShopReceiverAddressMgtView view) {
        // The list must already have a BaseAdapter; with no adapter or another kind, this line
        // throws when the posted task runs.
        view.activity.runOnUiThread(() -> ((BaseAdapter) getListView(view).getAdapter()).notifyDataSetChanged());
    }

    /** Loads the list again. */
    public static void loadList(WeShopReceiverAddressMgtView view) {
        // Each call starts a new thread, so calls in quick succession load in parallel and may
        // finish in any order.
        new Thread(new AddressMgtLoadTask(view)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
