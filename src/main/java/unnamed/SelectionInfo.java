/*
 * Holds a quantity and a remark, with the constructor setting the remark to empty text rather than
 * null.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

public final class SelectionInfo
{
    public SelectionInfo(final WeShopOrderCartView weShopOrderCartView) {
        this.remark = "";
    }
    
    public int quantity;
    String remark;
}
