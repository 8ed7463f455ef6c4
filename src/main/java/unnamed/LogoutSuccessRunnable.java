package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.sxypay.client3007275.OptionListActivity;
import cn.sxypay.client3007275.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask parent;

	LogoutSuccessRunnable(LogoutTask task) {
		this.parent = task;
	}

	public final void run() {
		// The login string is cleared first, and where it is kept, so later code and the next start see the user as logged out.
		UrlConfig.loginString = "";
		parent.parent.parent.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("loginstr").commit();
		// 通知关联Activity执行动作
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				parent.parent.parent.host.activity.isFromUserInfo);
		// Result code 10099 and the isFromUserInfo extra tell the calling activity that logout
		// succeeded.
		parent.parent.parent.host.activity.setResult(
				10099,
				intent);
		// 『退出成功』
		Toast.makeText(parent.parent.parent.host.activity,
				parent.parent.parent.host.activity.getString(R.string.HINT_QUIT_DONE),
				Toast.LENGTH_SHORT).show();
		// 关闭OptionListActivity
		parent.parent.parent.host.activity.finish();
		// 隐藏progress dialog
		OptionListActivity.getProgressDialog(parent.parent.parent.host.activity).dismiss();
	}
}
