package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.sxypay.client3007275.MyApplication;

/**
 * Hands a confirmed download's URL to the system, which picks the app that fetches it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private DownloadListener owner;
    private String url;

    DownloadConfirmListener(DownloadListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Starts the view from the current activity, not from the owner, and does not dismiss the
        // dialog here.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
