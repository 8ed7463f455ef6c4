package unnamed;


/**
 * Shows why the password login failed, with the actions the answer offers.
 */
final class LoginResultRunnable implements Runnable {
    private LoginTask task;
    private LoginResult result;

    LoginResultRunnable(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The text shown is the server's own message, unlike the fixed text used when the call
        // fails outright.
        ActionDispatcher.showMessage(task.clickListener.holder.activity, result.status.message, result.status);
    }
}
