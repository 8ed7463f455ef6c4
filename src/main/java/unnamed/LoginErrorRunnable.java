package unnamed;


/**
 * Tells the user that the login call did not get through.
 */
final class LoginErrorRunnable implements Runnable {
    private LoginTask task;

    LoginErrorRunnable(LoginTask task, Exception e) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Every failure gets the same R.string.m199 text, whatever the exception was.
        ActionDispatcher.showMessage(task.clickListener.holder.activity, task.clickListener.holder.activity.getString(R.string.m199), null);
    }
}
