/*
 * Dialog-button handler that opens ManageAccountActivity with the isExtends extra set to true,
 * starting it from the activity held by the account holder's host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.sxypay.client3007275.ManageAccountActivity;

/**
 * 扩展账户信息点击后进入账户管理界面Listener
 * 
 * 
 */
final class ManageAccountOpener implements DialogInterface.OnClickListener {
	private AccountHolder parent;

	ManageAccountOpener(AccountHolder holder) {
		this.parent = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.host.activity.startActivity(intent);
	}
}
