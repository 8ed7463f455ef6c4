/*
 * Adds a ManageAccountView, built on this activity, to the container inherited from the base
 * activity; listView is never set here.
 */
package cn.sxypay.client3007275;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Hosts the account management list.
 */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.addView(new ManageAccountView(this, this));
    }
}
