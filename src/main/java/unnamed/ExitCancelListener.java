package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the app open: the exit question just closes.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    private HtmlDragTouchListener owner;

    ExitCancelListener(HtmlDragTouchListener owner) {
        this.owner = owner;
    }

    /**
     * Does nothing, because the dialog closes by itself after a button is pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
