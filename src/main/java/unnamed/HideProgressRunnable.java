package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

/**
 * 隐藏加载进度条
 */
public final class HideProgressRunnable implements Runnable
{
	/**
	 * 页面上下文
	 */
    private BaseActivity activity;

	/**
	 * Posted to run later; progressView must exist by then.
	 */
	public HideProgressRunnable(BaseActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public final void run()
	{
	    activity.progressView.setVisibility(View.GONE);
	}
}
