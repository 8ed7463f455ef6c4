/*
 * Opens the account screen chosen in the manage-account list. Positions 0 to 3 map to the username
 * change, password change, login and user info activities, in the order of the four entries
 * ManageAccountView puts in the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.sxypay.client3007275.ChangePasswordActivity;
import cn.sxypay.client3007275.ChangeUsernameActivity;
import cn.sxypay.client3007275.LoginActivity;
import cn.sxypay.client3007275.ManageAccountActivity;
import cn.sxypay.client3007275.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
    private ManageAccountView owner;

    ManageAccountItemListener(ManageAccountView view, ManageAccountActivity activity) {
        this.owner = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // Example: tapping the second entry gives position 1 and opens ChangePasswordActivity.
        switch (position) {
            case 0:
                intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.owner.activity, UserInfoActivity.class);
                break;
            default:
                break;
        }
        // Every target is started with the extra "isExtends" set to true.
        intent.putExtra("isExtends", true);
        this.owner.activity.startActivity(intent);
    }
}
