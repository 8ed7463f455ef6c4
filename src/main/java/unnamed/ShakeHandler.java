package unnamed;

import android.app.Activity;

/**
 * Asks the server what a shake of the page brings, and shows its answer with its actions.
 */
public final class ShakeHandler {
    private Activity activity;
    private ActionItem item;

    public ShakeHandler(Activity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    public void handleShake() {
        // Android forbids network calls on the main thread, so the request runs on a new thread.
        new Thread(() -> {
            try {
                ApiResult2 status = ApiClient.shake(activity, item.url, item.sourceId).status;
                ActionDispatcher.showMessage(activity, status.message, status);
            } catch (Exception e) {
                ApiClient.logError("ShakeHandler", item.sourceId, e);
                // Any failure, network or parse, shows the generic string with no status.
                ActionDispatcher.showMessage(activity, activity.getString(R.string.m199), null);
            }
        }).start();
    }
}
