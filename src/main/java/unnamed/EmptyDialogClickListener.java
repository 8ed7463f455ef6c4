/*
 * A dialog button listener that does nothing on click. The add-address view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener
	implements DialogInterface.OnClickListener
{
	public EmptyDialogClickListener(WeShopReceiverAddressAddView addressAddView)
	{
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
