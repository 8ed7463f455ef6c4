/*
 * Loads the shopping cart in the background. On the UI thread it then either opens a BaseActivity
 * carrying it or adds a WeShopCartView to a container on the current page. The constructor shows a
 * loading dialog at once, and onPostExecute closes it after every branch. A null result shows the
 * string m199, and a failed status shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.sxypay.client3007275.BaseActivity;
import unnamed.R;
import cn.sxypay.client3007275.component.LayoutRelative;
import cn.sxypay.client3007275.view.WeShopCartView;

/**
 * 加载购物车数据的异步任务AsyncTask
 */
public final class ShopCartTask extends AsyncTask
{
    /**
     * 购物车数据
     */
    private ShopCartResult shopCart;

    /**
     * 加载进度条
     */
    private LoadingDialog progressDialog;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 跳转页面请求数据
     */
    private ActionItem actionItem;

    /**
     * 0: 跳转到新页面, 1: 跳转到新页面[可回传数据], -1: 在当前页面内创建
     */
    private int actionType;

    /**
     * 主数据正文布局
     */
    private LayoutRelative container;

    /**
     * Layout parameters for the inline view used when actionType is negative.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 当前列表中数据的某一项
     */
    private InnerItem innerItem;

    /**
     * Intent对象
     */
    private Intent intent;

    /**
     * actionType: 0 starts a new page, 1 starts it for a result, and a negative value builds the
     * view inline in container.
     */
    public ShopCartTask(Context context, ActionItem actionItem, int actionType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams lp)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.actionType = actionType;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = lp;

        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return this.loadShopCart();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        ShopCartResult cartResult = (ShopCartResult) result;
        if (cartResult != null)
        {
            // A false success flag shows the server's message and builds nothing.
            if (cartResult.status.success)
            {
                // 参数达到跳转类型
                if (this.actionType >= 0)
                {
                    // Built for any actionType of 0 or more. Only 0 and 1 launch it, 1 with
                    // request code 60234; other positive values launch nothing.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    // Extras carry the loaded cart, the ActionItem and its ids under fixed keys.
                    this.intent.putExtra("ShopCartListInfo", this.shopCart);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // setFlags replaces any earlier flags. Without keepInHistory the page is
                    // dropped from the back stack once left.
                    if (!this.actionItem.keepInHistory)
                    {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // 打开新的
                    if (this.actionType == 0)
                    {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.actionType == 1)
                    {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else
                {
                    // On the inline path, the context must be a BaseActivity, since setData
                    // receives it cast to one.
                    WeShopCartView weshopcartView = new WeShopCartView(this.context);
                    weshopcartView.setLayoutParams(this.layoutParams);
                    weshopcartView.setData((BaseActivity) this.context, this.shopCart);
                    this.container.addView(weshopcartView);
                }
            }
            else
            {
                ActionDispatcher.showMessage((Activity) this.context, cartResult.status.message, cartResult.status);
            }
        }
        else
        {
            // A null result, from an exception or an empty return, shows the string resource m199
            // with no status.
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.m199), null);
        }

        // Runs after every branch, so the constructor's dialog is always closed.
        this.progressDialog.dismiss();

        super.onPostExecute(result);
    }

    /**
     * 从服务端加载购物车数据
     */
    private ShopCartResult loadShopCart()
    {
        try
        {
            // The request takes only the context. actionParam is passed on to the next page but
            // plays no part here, and an exception leaves the field null.
            this.shopCart = ApiClient.getShopCart(this.context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this.shopCart;
    }
}
