package unnamed;

import cn.sxypay.client3007275.view.WeShopOrderCartView;

/**
 * Plain holder for a shop option's name, title and type, and for a nearby shop's details.
 */
public final class ShopInfo implements java.io.Serializable
{
    public ShopInfo(final WeShopOrderCartView weShopOrderCartView) {
    }

    public ShopInfo() {
    }
    
    public String name;
    public String title;
    public int type;
    public String logoUrl = "", openHours = "", summary = "", subtitle = "", phone = "", detailUrl = "", note = "";
    public int discountType;
}
