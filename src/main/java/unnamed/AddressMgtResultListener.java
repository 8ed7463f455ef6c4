/*
 * Reloads the receiver address list when a screen launched with request code 60234 returns result
 * code 10003; any other result leaves the list as it is.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {
    
    private WeShopReceiverAddressMgtView mgtView;
    
    public AddressMgtResultListener(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10003) {
            WeShopReceiverAddressMgtView.loadList(mgtView);
        }
    }
}
