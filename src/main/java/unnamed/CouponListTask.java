/*
 * Loads a coupon list in the background. On the UI thread it then either opens a BaseActivity
 * carrying the list or adds a list view to a container on the current page. The constructor shows
 * a loading dialog at once, so creating the task shows UI. onPostExecute closes the dialog after
 * every branch.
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
import cn.sxypay.client3007275.view.MListView;

/**
 * 加载优惠券数据的异步任务AsyncTask
 */
public final class CouponListTask extends AsyncTask
{
    /**
     * 优惠券数据
     */
    private CouponListResult couponList;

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
     * Layout parameters given to the inline list view when actionType is negative.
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
     * actionType picks the outcome: 0 starts the page, 1 starts it for a result, and a negative
     * value builds it inline in container.
     */
    public CouponListTask(Context context, ActionItem actionItem, int actionType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams lp)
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
        return this.loadCouponList();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // Tests the field rather than the result passed in; both hold the same object.
        if (this.couponList != null)
        {
            // A false success flag shows the server's message and opens nothing.
            if (this.couponList.status.success)
            {
                // 参数达到跳转类型
                if (this.actionType >= 0)
                {
                    // Any actionType of 0 or more builds this intent, but only 0 and 1 launch it,
                    // the latter with request code 60234. Other positive values launch nothing.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    // Extras carry the loaded list, the ActionItem and its ids under fixed keys.
                    this.intent.putExtra("useCouponList", this.couponList);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // setFlags replaces any earlier flags. Without keepInHistory the page leaves
                    // no back-stack entry once the user moves on.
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
                    // On the inline path, the list is sized by the caller's layout params and
                    // filled with this context as a BaseActivity, so the context must be one.
                    MListView mListView = new MListView(this.context);
                    mListView.setLayoutParams(this.layoutParams);
                    mListView.setData((BaseActivity) this.context, this.actionItem, this.couponList);
                    this.container.addView(mListView);
                }
            }
            else
            {
                ActionDispatcher.showMessage((Activity) this.context, this.couponList.status.message, this.couponList.status);
            }
        }
        else
        {
            // A null result, from an exception or an empty return, shows the string resource m199
            // with no status.
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.m199), null);
        }

        // Runs after every branch, so the dialog shown in the constructor is closed.
        this.progressDialog.dismiss();

        super.onPostExecute(result);
    }

    /**
     * 从服务端加载优惠券数据
     */
    private CouponListResult loadCouponList()
    {
        try
        {
            // Requests the coupons for the action's parameter with the fixed arguments 1 and 20.
            this.couponList = ApiClient.getCouponList(this.context, this.actionItem.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
        }

        return this.couponList;
    }
}
