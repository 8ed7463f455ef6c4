/*
 * Hands the intent's Title extra and the action item's url to the system share chooser and
 * finishes at once, so no screen of its own stays open.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Shares a content's title and address through the system's share chooser, then closes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("Title"));
        // The text is the title, a space, then the url; a missing title shows as null.
        send.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("Title") + " " + item.url);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
        finish();
    }
}
