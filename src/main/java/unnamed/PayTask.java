/*
 * Opens the pay screen for an action without any network request. The background step pulls a TID
 * or toUID value out of actionParam and starts WeShopPayActivity for a result. The UI step only
 * closes the loading dialog shown by the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.WeShopPayActivity;

/**
 * 打开支付页面的异步任务AsyncTask
 */
public final class PayTask extends AsyncTask
{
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

    public PayTask(Context context, ActionItem actionItem)
    {
        this.context = context;
        this.actionItem = actionItem;

        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] arg0)
    {
        // Both ids default to 0 when actionParam names neither key.
        long tId = 0;
        long toUId = 0;
        String[] strs = this.actionItem.actionParam.split("&");
        for (int i = 0; i < strs.length; i++)
        {
            // Keys match by substring, and the loop stops at the first piece naming either key, so
            // only one id is read. For example, "TID=12&toUID=5" gives tId 12 and toUId 0.
            if (strs[i].indexOf("TID") >= 0)
            {
                // The value after the first '=' is parsed. A piece with no value or a non-numeric
                // one throws in the background step.
                tId = Long.parseLong(strs[i].split("=")[1]);
                break;
            }

            if (strs[i].indexOf("toUID") >= 0)
            {
                toUId = Long.parseLong(strs[i].split("=")[1]);
                break;
            }
        }

        // Besides the ids, the intent carries the action's pay type list and a ResultCode extra of
        // 60235, and the screen is started for request code 60234.
        Intent intent = new Intent(this.context, WeShopPayActivity.class);
        intent.putExtra("TID", tId);
        intent.putExtra("toUID", toUId);
        intent.putExtra("PayTypeList", this.actionItem.payTypeList);
        intent.putExtra("ResultCode", 60235);

        ((BaseActivity) this.context).startActivityForResult(intent, 60234);

        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // The dialog is closed once the background step returns; the result itself is always null.
        this.progressDialog.dismiss();

        super.onPostExecute(result);
    }
}
