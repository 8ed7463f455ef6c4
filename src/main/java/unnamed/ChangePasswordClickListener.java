package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.sxypay.client3007275.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldField;
    final EditText newField;

    ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText text, EditText text1) {
        this.owner = view;
        this.oldField = text;
        this.newField = text1;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
