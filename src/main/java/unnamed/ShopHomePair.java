/*
 * Pairs the left and right products of one shop home row; a null rightItem leaves the right half
 * hidden.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopShopHomeView;

public final class ShopHomePair {
    public ProductInfo leftItem;
    public ProductInfo rightItem;

    public ShopHomePair(WeShopShopHomeView paramWeShopShopHomeView) {
    }
}
