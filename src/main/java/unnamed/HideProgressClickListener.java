package unnamed;

import android.view.View;

import cn.sxypay.client3007275.BaseActivity;

/**
 * 隐藏加载进度条事件
 */
public final class HideProgressClickListener implements View.OnClickListener
{
	private BaseActivity activity;

	/**
	 * Hides the activity's progress view on any click.
	 */
	public HideProgressClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public final void onClick(View v)
	{
		activity.progressView.setVisibility(View.GONE);
	}
}
