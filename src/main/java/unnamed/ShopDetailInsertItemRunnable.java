/*
 * Puts a newly posted entry at the top of the detail page's short list and resets the comment
 * input: the box is emptied, the keyboard hidden, the idle background restored and focus dropped.
 * When the list is null or empty it is created with a fresh CommentAdapter2. With one or two
 * entries the list grows. Otherwise its size is kept by dropping index 2 first. Finally the page
 * is switched to tab 0.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.R;
import cn.sxypay.client3007275.view.WeShopDetailPageView;

import java.util.ArrayList;

final class ShopDetailInsertItemRunnable implements Runnable {
    private ShopDetailController wrapper;
    private ShopDetailBundle item;

    ShopDetailInsertItemRunnable(ShopDetailController controller, ShopDetailBundle bundle) {
        wrapper = controller;
        item = bundle;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentInput(wrapper.pageHolder.page).setText("");
        WeShopDetailPageView.getInputMethodManager(wrapper.pageHolder.page).hideSoftInputFromWindow(
                WeShopDetailPageView.getCommentInput(wrapper.pageHolder.page).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(wrapper.pageHolder.page).setBackgroundResource(R.drawable.weshop_btn_input);
        WeShopDetailPageView.getCommentInput(wrapper.pageHolder.page).clearFocus();
        // A null or empty list is replaced by a new list holding only the entry, with a new
        // adapter, and the list view is made visible.
        if (WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items == null
                || WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.size() <= 0) {
            WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items = new ArrayList<>();
            WeShopDetailPageView.getListView(wrapper.pageHolder.page).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.add(item.entry);
            WeShopDetailPageView.setAdapter(wrapper.pageHolder.page,
                    new CommentAdapter2(wrapper.pageHolder.page, WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items));
            WeShopDetailPageView.getListView(wrapper.pageHolder.page).setAdapter(
                    WeShopDetailPageView.getAdapter(wrapper.pageHolder.page));
        } else if (WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.size() > 0
                && WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.size() <= 2) {
            WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.add(0, item.entry);
            WeShopDetailPageView.getAdapter(wrapper.pageHolder.page).notifyDataSetChanged();
        } else {
            // Index 2 is removed before the insert, so [a, b, c] becomes [new, a, b], and four
            // entries [a, b, c, d] become [new, a, b, d].
            WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.remove(2);
            WeShopDetailPageView.getModel(wrapper.pageHolder.page).detail.items.add(0, item.entry);
            WeShopDetailPageView.getAdapter(wrapper.pageHolder.page).notifyDataSetChanged();
        }
        wrapper.pageHolder.page.setTab(0);
    }
}
