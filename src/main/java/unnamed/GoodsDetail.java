/*
 * Builds the goods detail model from one JSON object. Every section starts as an empty default
 * object, so a section missing from the JSON keeps that default instead of becoming null. Only
 * dataSource is always replaced. Scalar fields use the org.json opt getters, which give 0 or ""
 * for missing keys.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the goods detail page shows: the goods, its buy action, its shop, and its latest comments.
 */
public final class GoodsDetail implements Serializable {
    public GoodsInfo goodsInfo = new GoodsInfo();
    public ActionItem productInfo = new ActionItem();
    public Shop shop = new Shop();
    public ArrayList shopItems = new ArrayList();
    public ArrayList pictures = new ArrayList();
    public CommentList detail = new CommentList();
    public DetailDataSource dataSource;

    public static final class GoodsInfo implements Serializable {
        public long goodsId;
        public String name = "";
        public String price = "";
        public ArrayList picUrls = new ArrayList();
        public ArrayList skuIds = new ArrayList();
        public ArrayList skuNames = new ArrayList();
    }

    public static final class Shop implements Serializable {
        public long hpUid;
        public long secondaryHpUid;
        public long shopId;
        public String name = "";
        public ActionItem shopLink = new ActionItem();
        public Owner owner = new Owner();
    }

    public static final class Owner implements Serializable {
        public long hpUid;
    }

    public static final class CommentList implements Serializable {
        public ArrayList items = new ArrayList();
    }

    /**
     * Each block checks its object before reading it. For example, JSON holding only "shop" fills
     * shop and leaves goodsInfo with goodsId 0 and an empty name and price.
     */
    public GoodsDetail(JSONObject json) {
        JSONObject goods = json.optJSONObject("goodsInfo");
        if (goods != null) {
            goodsInfo.goodsId = goods.optLong("goodsId");
            goodsInfo.name = goods.optString("name");
            goodsInfo.price = goods.optString("price");
            strings(goods.optJSONArray("picUrls"), goodsInfo.picUrls);
            strings(goods.optJSONArray("skuIds"), goodsInfo.skuIds);
            strings(goods.optJSONArray("skuNames"), goodsInfo.skuNames);
        }
        if (json.optJSONObject("productInfo") != null) {
            productInfo = new ActionItem(json.optJSONObject("productInfo"));
        }
        JSONObject shopJson = json.optJSONObject("shop");
        if (shopJson != null) {
            shop.hpUid = shopJson.optLong("hpUid");
            shop.secondaryHpUid = shopJson.optLong("secondaryHpUid");
            shop.shopId = shopJson.optLong("shopId");
            shop.name = shopJson.optString("name");
            if (shopJson.optJSONObject("shopLink") != null) {
                shop.shopLink = new ActionItem(shopJson.optJSONObject("shopLink"));
            }
            if (shopJson.optJSONObject("owner") != null) {
                // Only the owner's hpUid is read, so other owner fields keep their defaults.
                shop.owner.hpUid = shopJson.optJSONObject("owner").optLong("hpUid");
            }
        }
        JSONArray items = json.optJSONArray("shopItems");
        // The loop stops at once when the array is missing. optJSONObject gives null for an entry
        // that is not an object, and that null is passed to the constructor as it is.
        for (int i = 0; items != null && i < items.length(); i++) {
            shopItems.add(new ShopItem(items.optJSONObject(i)));
        }
        JSONArray pics = json.optJSONArray("pictures");
        for (int i = 0; pics != null && i < pics.length(); i++) {
            pictures.add(new PicItem(pics.optJSONObject(i)));
        }
        // Comments and the data source are read on every call, even when their keys are missing.
        detail.items = Comment.listOf(json, "comments");
        dataSource = new DetailDataSource(json.optJSONObject("dataSource"));
    }

    /**
     * Appends each entry's string form to the given list, keeping order and duplicates. A null
     * array adds nothing.
     */
    private static void strings(JSONArray array, ArrayList into) {
        for (int i = 0; array != null && i < array.length(); i++) {
            into.add(array.optString(i));
        }
    }
}
