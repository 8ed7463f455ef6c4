/*
 * Uploads the picture at an adapter position in the background. The AlbumImage is fetched in the
 * constructor, so the position refers to the list as it is at creation. On failure a message is
 * shown and progress is unchanged. On success progress becomes 100, the result joins the view's
 * upload results, and the adapter redraws the picture fully opaque.
 */
package unnamed;

import android.os.AsyncTask;

import cn.sxypay.client3007275.view.WeShopEvaluationView;

/**
 * Uploads one selected picture; once the server has it, the picture counts as uploaded and its ids
 * go with the evaluation.
 */
public final class PicUploadTask extends AsyncTask {
    private final WeShopEvaluationView view;
    private final AlbumImage pic;

    public PicUploadTask(WeShopEvaluationView view, int position) {
        this.view = view;
        this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(position);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return ApiClient.uploadPic(WeShopEvaluationView.getHostActivity(view), pic.path);
        } catch (Exception e) {
            ApiClient.logError("PicUploadTask", pic.path, e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        PicUploadResult upload = (PicUploadResult) result;
        // A null result means the upload threw, so a generic message replaces the server's
        // message.
        if (upload == null || !upload.status.success) {
            WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getHostActivity(view), upload == null
                    ? WeShopEvaluationView.getHostActivity(view).getString(R.string.m199) : upload.status.message);
            return;
        }
        pic.progress = 100;
        WeShopEvaluationView.getUploadResults(view).add(upload);
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }
}
