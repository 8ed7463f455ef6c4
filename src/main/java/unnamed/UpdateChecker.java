package unnamed;

import android.view.View;

/**
 * The update row: checks for a newer version off the UI thread.
 */
final class UpdateChecker implements View.OnClickListener {
    final SettingsHost host;

    UpdateChecker(SettingsHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts its own thread, so repeated clicks run repeated checks.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
