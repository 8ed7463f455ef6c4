package unnamed;

import android.app.AlertDialog;

import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

/**
 * Loads the receiver address list. The view is filled only when the call succeeds and returns
 * data.
 */
public final class AddressMgtLoadTask implements Runnable {
    
    private WeShopReceiverAddressMgtView mgtView;
    
    public AddressMgtLoadTask(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }
    
    @Override
    public final void run() {
        try {
            // This is a blocking network call. An exception leaves the view unchanged and says so.
            ApiResult3 result = ApiClient.getReceiverList(WeShopReceiverAddressMgtView.getActivity(mgtView));
            if (result.result.success) {
                // A successful call with no data changes nothing on screen.
                if (result.hasData) {
                    WeShopReceiverAddressMgtView.setReceiverList(mgtView, result);
                    WeShopReceiverAddressMgtView.notifyListChanged(mgtView);
                }
            } else {
                // The dialog is posted to the UI thread, since the load runs on a worker
                // thread that cannot show dialogs.
                WeShopReceiverAddressMgtView.getActivity(mgtView).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView))
                        .setIcon(2130837672)
                        .setTitle(2131165224)
                        .setMessage(result.result.message)
                        .setNeutralButton(2131165225, new DialogDismissListener22(this))
                        .show());
            }
        } catch (Exception e) {
            ActionDispatcher.showMessage(WeShopReceiverAddressMgtView.getActivity(mgtView), WeShopReceiverAddressMgtView.getActivity(mgtView).getString(R.string.m199), null);
            e.printStackTrace();
        }
    }
}
