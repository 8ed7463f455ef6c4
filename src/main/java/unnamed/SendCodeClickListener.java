/*
 * Validates the phone field before requesting a code: an empty field and a length other than 11
 * each show their own long toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165559, Toast.LENGTH_LONG).show();
        } else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165560, Toast.LENGTH_LONG).show();
        } else {
            // The send request and a 60-second countdown on the button start together, and the
            // countdown runs whatever the request's outcome.
            new Thread(new SendCodeRunnable(this)).start();
            new CountdownTask(this.loginView).execute(new Integer[]{Integer.valueOf(60)});
        }
    }
}
