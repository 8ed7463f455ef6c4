/*
 * Triggers handleShake on the shake handler of the CShakeView it wraps.
 */
package unnamed;

import cn.sxypay.client3007275.view.CShakeView;

public class ShakeHelper {
    public final CShakeView shakeView;

    public ShakeHelper(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void shake() {
        CShakeView.getShakeHandler(this.shakeView).handleShake();
    }
}
