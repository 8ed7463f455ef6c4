package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer when there is no newer version.
 */
final class UpdateFailRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateResponse response;

    UpdateFailRunnable(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        // The text is the message from the server's StatusInfo, shown as it stands.
        Toast.makeText(task.checker.host.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
