/*
 * On click, passes the host activity and the order info's submitAction to
 * ActionDispatcher.dispatch, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.sxypay.client3007275.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView submitView;

  public OrderSubmitClickListener(WeShopOrderSubmitView submitView)
  {
    this.submitView = submitView;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(WeShopOrderSubmitView.getHostActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).submitAction, null);
  }
}
