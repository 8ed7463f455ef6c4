/*
 * Opens the phone dialer with the current card's phone number when tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.sxypay.client3007275.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardLoader owner;

    DialClickListener(MapCardLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_DIAL fills in the number without placing the call; the number is read from the
        // card at click time.
        owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone)));
    }
}
