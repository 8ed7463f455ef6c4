/*
 * Plain holder for a coupon's code and amount, both kept as strings.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

public final class CouponInfo
{
    public CouponInfo(final WeShopOrderSubmitView weShopOrderSubmitView) {
    }
    
    public String couponCode;
    public String couponAmount;
}
