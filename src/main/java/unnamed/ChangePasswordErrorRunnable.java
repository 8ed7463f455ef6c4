package unnamed;

import android.widget.Toast;

/**
 * Tells the user that the password change did not get through.
 */
final class ChangePasswordErrorRunnable implements Runnable {
    private ChangePasswordTask task;

    /**
     * The exception is not kept, so every failure shows the same message.
     */
    ChangePasswordErrorRunnable(ChangePasswordTask task, Exception e) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.owner.activity, task.clickListener.owner.activity.getString(R.string.m199), Toast.LENGTH_SHORT).show();
    }
}
