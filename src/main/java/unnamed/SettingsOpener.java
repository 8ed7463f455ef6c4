/*
 * Click listener that opens LocalSettingsActivity, starting it from the activity held by the
 * MenuItemAdapter host it was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.LocalSettingsActivity;

/**
 * 跳转到设置界面的监听器
 * 
 * 
 */
final class SettingsOpener implements View.OnClickListener {
	private MenuItemAdapter host;

	SettingsOpener(MenuItemAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.host.activity, LocalSettingsActivity.class);
		this.host.activity.startActivity(intent);
	}
}
