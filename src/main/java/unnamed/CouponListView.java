package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of the coupon page; it knows whether the last page has been loaded.
 */
public final class CouponListView extends ListView {
    /**
     * False until it is set from outside, since this class never sets it.
     */
    public boolean isLastPage;

    public CouponListView(Context context) {
        super(context);
    }
}
