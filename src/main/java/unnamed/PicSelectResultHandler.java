/*
 * Handles the picture picker's reply (request code 60234, result code 50000) by storing the
 * returned selection on the evaluation page and rebuilding its picture area. With more than one
 * entry, the grid replaces the add view and gets a new PicAdapter over the selection. The input
 * layout is then moved below another view, and an upload task starts for each picture not yet
 * complete. Otherwise the add view comes back and the grid is hidden.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicSelectResultHandler implements ActivityResultListener
{
    private WeShopEvaluationView pageView;
    
    public PicSelectResultHandler(final WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == 60234 && resultCode == 50000) {
            final ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("SelectedPics");
            // Without the extra, the earlier selection is kept and the area is rebuilt from it.
            if (parcelableArrayListExtra != null) {
                WeShopEvaluationView.setSelectedPics(this.pageView, parcelableArrayListExtra);
            }
            if (WeShopEvaluationView.getSelectedPics(this.pageView).size() > 1) {
                WeShopEvaluationView.getAddPicView(this.pageView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(this.pageView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(this.pageView, new PicAdapter(this.pageView, WeShopEvaluationView.getSelectedPics(this.pageView)));
                WeShopEvaluationView.getPicGrid(this.pageView).setAdapter(WeShopEvaluationView.getPicAdapter(this.pageView));
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getInputLayout(this.pageView).getLayoutParams();
                // addRule changes the existing params object; setting it back makes the view lay
                // out again under the new rule.
                layoutParams.addRule(RelativeLayout.BELOW, 2131362402);
                WeShopEvaluationView.getInputLayout(this.pageView).setLayoutParams(layoutParams);
                // Uploads every picture that is not fully uploaded yet.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.pageView).getCount() - 1; ++i) {
                    // A picture already at 100 is skipped, so a repeated result does not upload it
                    // again.
                    if (WeShopEvaluationView.getPicAdapter(this.pageView).getPic(i).progress != 100) {
                        final PicUploadTask picUploadTask = new PicUploadTask(this.pageView, i);
                        // From API 11 execute runs tasks one at a time, so the shared pool is used
                        // to run the uploads side by side.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            picUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        }
                        else {
                            picUploadTask.execute(new Void[0]);
                        }
                    }
                }
            }
            else {
                WeShopEvaluationView.getAddPicView(this.pageView).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(this.pageView).setVisibility(View.GONE);
            }
        }
    }
}
