/*
 * Loads the user's order list in the background. On the UI thread it then either opens a
 * BaseActivity carrying it or adds a WeShopMyOrderView to a container on the current page. The
 * constructor also picks a hint string from the last character of actionParam and shows a loading
 * dialog; onPostExecute closes the dialog after every branch. Both paths receive the hint. A null
 * result shows the string m199 and a failed status shows the server's message.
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
import cn.sxypay.client3007275.view.WeShopMyOrderView;

/**
 * 加载我的订单数据的异步任务AsyncTask
 */
public final class MyOrderTask extends AsyncTask
{
    /**
     * 我的订单数据
     */
    private MyOrderResult orderInfo;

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
     * 打开页面时候的提示
     */
    private String hintStr = null;

    /**
     * actionType: 0 starts a new page, 1 starts it for a result, and a negative value builds the
     * view inline in container.
     */
    public MyOrderTask(Context context, ActionItem actionItem, int actionType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams lp)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.actionType = actionType;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = lp;

        // When actionParam is null or empty, hintStr stays null and both paths receive a null
        // hint.
        if (this.actionItem.actionParam != null && !this.actionItem.actionParam.equals(""))
        {
            // The order type is the last character of actionParam read as a number: "Type=5" gives
            // 5. A non-digit last character makes parseInt throw NumberFormatException out of the
            // constructor, before the dialog is shown.
            int orderType = Integer.parseInt(this.actionItem.actionParam.substring(this.actionItem.actionParam.length() - 1));
            // Types map to hints as 3 to title3, 4 to title5, 5 to title4, 6 to title6 and 8 to
            // title7. Any other digit uses listinfo5.
            switch (orderType)
            {
                case 3:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_title3);
                    break;

                case 4:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_title5);
                    break;

                case 5:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_title4);
                    break;

                case 6:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_title6);
                    break;

                case 8:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_title7);
                    break;

                default:
                    this.hintStr = this.context.getResources().getString(R.string.myorder_listinfo5);
                    break;
            }
        }

        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return this.loadMyOrder();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        MyOrderResult orderResult = (MyOrderResult) result;
        if (orderResult != null)
        {
            // A false success flag shows the server's message and builds nothing.
            if (orderResult.status.success)
            {
                // 参数达到跳转类型
                if (this.actionType >= 0)
                {
                    // Built for any actionType of 0 or more. Only 0 and 1 launch it, 1 with
                    // request code 60234; other positive values launch nothing.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    // Extras carry the loaded orders, the ActionItem and its ids under fixed keys.
                    this.intent.putExtra("Order", this.orderInfo);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // The hint travels as an extra here, just as the inline view gets it below.
                    this.intent.putExtra("hintStr", this.hintStr);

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
                    // On the inline path, the context must be a BaseActivity.
                    WeShopMyOrderView weshopmyorderview = new WeShopMyOrderView(this.context);
                    weshopmyorderview.setLayoutParams(this.layoutParams);
                    // The inline view also receives the raw actionParam besides the hint.
                    weshopmyorderview.setData((BaseActivity) this.context, this.orderInfo, this.hintStr, this.actionItem.actionParam);
                    this.container.addView(weshopmyorderview);
                }
            }
            else
            {
                // Reads the message from the field, which holds the same object as orderResult.
                ActionDispatcher.showMessage((BaseActivity) this.context, this.orderInfo.status.message, this.orderInfo.status);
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
     * 从服务端加载我的订单数据
     */
    private MyOrderResult loadMyOrder()
    {
        try
        {
            // Fetches the orders for actionParam with the fixed arguments 20 and 1; an exception
            // leaves the field null.
            this.orderInfo = ApiClient.getMyOrders(this.context, this.actionItem.actionParam, 20, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this.orderInfo;
    }
}
