/*
 * Puts a ChangeUsernameView into the page area that the base screen builds below its header.
 */
package cn.sxypay.client3007275;

import android.os.Bundle;

import unnamed.ChangeUsernameView;

/**
 * Hosts the user name change form.
 */
public class ChangeUsernameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.addView(new ChangeUsernameView(this, this));
    }
}
