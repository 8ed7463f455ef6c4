/*
 * Fetches the shopping cart item count in the background. Back on the UI thread, it stores the
 * count in the application-wide cartCount and refreshes either a badge view or a cart list
 * adapter. Any load or parse failure yields null, which shows the fixed string m199; a failed
 * status shows the server's message. The context must be an Activity, because messages are shown
 * through it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.sxypay.client3007275.MyApplication;
import unnamed.R;

/**
 * 加载购物车商品数量的异步任务AsyncTask
 */
public final class CartCountTask extends AsyncTask
{
    /**
     * 购物车数据
     */
    private CartCountResult cartCount;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 购物车显示View
     */
    private TextView badgeView;

    /**
     * Listview的Adapter
     */
    private ShopCartAdapter adapter;

    /**
     * 为true时即使购物车有商品也隐藏数量
     */
    private boolean hideCount = false;

    /**
     * 加载加入购物车数据
     * 
     * @param hideCount 商品数量大于0时是否隐藏数量
     */
    public CartCountTask(Context context, TextView badgeView, ShopCartAdapter shopCartAdapter, boolean hideCount)
    {
        this.context = context;
        this.badgeView = badgeView;
        this.adapter = shopCartAdapter;
        this.hideCount = hideCount;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return this.loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        CartCountResult countResult = (CartCountResult) result;
        if (countResult != null)
        {
            if (countResult.status.success)
            {
                // The count is stored application-wide before any view update, so it is set even
                // when no badge or adapter was given.
                MyApplication.cartCount = this.cartCount.count;
                // The badge is touched only when no adapter was given; with an adapter, only the
                // list is refreshed.
                if (this.badgeView != null && this.adapter == null)
                {
                    if (this.cartCount.count > 0)
                    {
                        // With hideCount set, the badge stays hidden but its text is still updated
                        // to the count.
                        if (this.hideCount)
                        {
                            this.badgeView.setVisibility(View.GONE);
                        }
                        else
                        {
                            this.badgeView.setVisibility(View.VISIBLE);
                        }

                        // For a count of 3 the badge reads "3".
                        this.badgeView.setText(this.cartCount.count + "");
                    }
                    else
                    {
                        // A count of zero or less always hides the badge, whatever hideCount says.
                        this.badgeView.setVisibility(View.GONE);
                    }
                }

                if (this.adapter != null)
                {
                    this.adapter.notifyDataSetChanged();
                }
            }
            else
            {
                ActionDispatcher.showMessage((Activity) this.context, countResult.status.message, countResult.status);
            }
        }
        else
        {
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.m199), null);
        }

        super.onPostExecute(result);
    }

    /**
     * 从服务端加载购物车数据
     */
    private CartCountResult loadCartCount()
    {
        try
        {
            // Requests the simple cart list with only the common parameters; CartCountResult
            // parses the response bytes.
            byte[] bytesResponseBody = HttpClient.request(this.context, UrlConfig.getBaseUrl(this.context, "") + "/weshop/order/WsShopCartListSimple." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(this.context), 0, true, false);
            this.cartCount = new CartCountResult(bytesResponseBody);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this.cartCount;
    }
}
