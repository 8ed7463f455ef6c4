/*
 * Click listener that opens the image dialog activity for one image item. It puts the item's
 * source id in the "SourceID" extra and starts the activity from the action view's activity, so
 * the receiver must read that same key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.ImageViewDialogActivity;
import cn.sxypay.client3007275.view.ActionView;

public final class ImagePreviewClickListener implements android.view.View.OnClickListener {

    private ActionView actionView;
    private ImageItem sourceItem;

    public ImagePreviewClickListener(ActionView actionView, ImageItem sourceItem) {
        this.actionView = actionView;
        this.sourceItem = sourceItem;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", sourceItem.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
