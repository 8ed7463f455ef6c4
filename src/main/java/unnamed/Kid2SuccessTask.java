/*
 * Applies one page of the pictures tab response to the personal center view. Every picture of
 * every post in the response is added to the view's picture list. Rows are rebuilt from that list
 * with pairRows and handed to the grid adapter. The list or the empty view is shown depending on
 * whether any pictures are held. LoadKid2DataTask sets the counts and the last-page flag before
 * this task is posted.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

final class Kid2SuccessTask implements Runnable {
    
    private LoadKid2DataTask task;
    
    private PagedResponse response;
    
    Kid2SuccessTask(LoadKid2DataTask task, PagedResponse response) {
        this.task = task;
        this.response = response;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getDialog(this.task.personalView).dismiss();
        // The dialog is dismissed before any other step, so it closes even if a later step throws.
        // The stored response is replaced before the branches run.
        WeShopPersonalCenterView.setPicturesLast(this.task.personalView, this.response);
        // Later pages add every picture of each post to the pictures already shown.
        if (WeShopPersonalCenterView.getPicturesPage(this.task.personalView) > 1) {
            for (int i = 0; i < this.response.categories.size(); ++i) {
                // Each category is cast to PostItem, so an entry of any other type throws
                // ClassCastException. For example, posts holding 2 and 3 pictures add 5 pictures,
                // in order.
                for (int j = 0; j < ((PostItem) this.response.categories.get(i)).photos.pictures.size(); ++j) {
                    WeShopPersonalCenterView.getPictures(this.task.personalView).add(((PostItem) this.response.categories.get(i)).photos.pictures.get(j));
                }
            }
            // The picture list is transformed and stored, and the adapter is handed the stored result.
            WeShopPersonalCenterView.setPictureRows(this.task.personalView, WeShopPersonalCenterView.pairRows(this.task.personalView, WeShopPersonalCenterView.getPictures(this.task.personalView)));
            WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView).rows = WeShopPersonalCenterView.getPictureRows(this.task.personalView);
            WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.isRefreshing(this.task.personalView) && WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView) != null) {
            WeShopPersonalCenterView.getPictures(this.task.personalView).clear();
            for (int i = 0; i < this.response.categories.size(); ++i) {
                for (int j = 0; j < ((PostItem) this.response.categories.get(i)).photos.pictures.size(); ++j) {
                    WeShopPersonalCenterView.getPictures(this.task.personalView).add(((PostItem) this.response.categories.get(i)).photos.pictures.get(j));
                }
            }
            WeShopPersonalCenterView.setPictureRows(this.task.personalView, WeShopPersonalCenterView.pairRows(this.task.personalView, WeShopPersonalCenterView.getPictures(this.task.personalView)));
            WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView).rows = WeShopPersonalCenterView.getPictureRows(this.task.personalView);
            WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView).notifyDataSetChanged();
            WeShopPersonalCenterView.setRefreshing(this.task.personalView, false);
        } else {
            // In this branch the pictures are added without clearing the list first. A new
            // PersonalCenterGridAdapter is built over the resulting rows and set on the list.
            for (int i = 0; i < this.response.categories.size(); ++i) {
                for (int j = 0; j < ((PostItem) this.response.categories.get(i)).photos.pictures.size(); ++j) {
                    WeShopPersonalCenterView.getPictures(this.task.personalView).add(((PostItem) this.response.categories.get(i)).photos.pictures.get(j));
                }
            }
            WeShopPersonalCenterView.setPictureRows(this.task.personalView, WeShopPersonalCenterView.pairRows(this.task.personalView, WeShopPersonalCenterView.getPictures(this.task.personalView)));
            WeShopPersonalCenterView.setPicturesAdapter(this.task.personalView, new PersonalCenterGridAdapter(this.task.personalView, WeShopPersonalCenterView.getHostContext(this.task.personalView), WeShopPersonalCenterView.getPictureRows(this.task.personalView)));
            WeShopPersonalCenterView.getList(this.task.personalView).setAdapter(WeShopPersonalCenterView.getPicturesAdapter(this.task.personalView));
        }
        // For example, a first page whose posts hold no pictures, added to an empty list, leaves
        // size 0, so the empty view is shown and the list is hidden.
        if (WeShopPersonalCenterView.getPictures(this.task.personalView).size() > 0) {
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.task.personalView).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.task.personalView).setVisibility(View.GONE);
        }
    }
}
