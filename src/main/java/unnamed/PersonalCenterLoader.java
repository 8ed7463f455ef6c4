/*
 * Wraps a call to loadPersonalCenter for the given view, so that the load can be handed to any
 * thread or handler.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable
{
    public PersonalCenterLoader(final WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    private WeShopPersonalCenterView view;
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.loadPersonalCenter(this.view);
    }
}
