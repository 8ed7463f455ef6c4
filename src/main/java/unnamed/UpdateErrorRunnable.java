package unnamed;

import android.widget.Toast;

/**
 * Tells the user that the update check did not get through.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;

    /**
     * The exception is not kept; the user sees only the fixed message.
     */
    UpdateErrorRunnable(UpdateCheckTask task, Exception e) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.checker.host.activity, task.checker.host.activity.getString(R.string.m199), Toast.LENGTH_SHORT).show();
    }
}
