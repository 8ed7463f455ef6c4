/*
 * When run, shows the given message as a short toast in the activity reached through the task's
 * click listener and its owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the password change.
 */
final class ChangePasswordResultRunnable implements Runnable {
    private ChangePasswordTask task;
    private String message;

    ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
