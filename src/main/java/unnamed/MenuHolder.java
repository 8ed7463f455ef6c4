/*
 * Hands a menu to the content view and rebuilds it, passing true when OrgURL is not empty; OrgURL
 * must be non-null.
 */
package unnamed;

import android.view.Menu;

import cn.sxypay.client3007275.view.ContentShowView;

public class MenuHolder {
    public final ContentShowView contentView;

    public MenuHolder(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    public void updateMenu(Menu menu) {
        this.contentView.mMenu = menu;
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
    }
}
