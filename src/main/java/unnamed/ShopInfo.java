package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

/**
 * Plain holder for a shop option's name, title and type.
 */
public final class ShopInfo
{
    public ShopInfo(final WeShopOrderCartView weShopOrderCartView) {
    }
    
    public String name;
    public String title;
    public int type;
}
