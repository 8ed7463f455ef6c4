package cn.sxypay.client3007275.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The order cart screen; ShopInfo names it. Only what the nearby shop detail needs to compile.
 */
public class WeShopOrderCartView extends LinearLayout {
    public WeShopOrderCartView(Context context) {
        super(context);
    }
}
