/*
 * Submit button handler for the evaluation page. It hides the keyboard and shows a toast instead
 * of submitting until a rating is set; otherwise it starts SubmitEvaluationTask on a new thread
 * with the uploaded picture ids.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

public final class SubmitEvaluationClickListener implements View.OnClickListener
{
    /**
     * Package-private so the task and its runnables can reach the page and the action item.
     */
    final WeShopEvaluationView pageView;
    final ActionItem item;
    
    public SubmitEvaluationClickListener(final WeShopEvaluationView pageView, final ActionItem item) {
        this.pageView = pageView;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        WeShopEvaluationView.getInputManager(this.pageView).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(this.pageView).getWindowToken(), 0);
        if (!WeShopEvaluationView.isRated(this.pageView)) {
            Toast.makeText(WeShopEvaluationView.getHostActivity(this.pageView), 2131165604, Toast.LENGTH_SHORT).show();
        }
        else {
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getUploadResults(this.pageView).size(); ++i) {
                // Only the first picture of each upload result is used: ids 7 and 9 give "7,9,"
                // with a trailing comma, and no results give an empty string.
                picIds = picIds + ((UploadedPic) ((PicUploadResult) WeShopEvaluationView.getUploadResults(this.pageView).get(i)).pics.get(0)).id + ",";
            }
            new Thread(new SubmitEvaluationTask(this, picIds)).start();
        }
    }
}
