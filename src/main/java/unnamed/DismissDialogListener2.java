/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.view.WeShopAroundView;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener2(WeShopAroundView aroundView) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
