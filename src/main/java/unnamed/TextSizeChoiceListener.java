package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps the chosen text size as its style id in "txtSize" and shows the content again.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Indexed by the dialog's choice: 0 small, 1 medium, 2 large, so which must be 0 to 2.
     */
    private static final int[] STYLES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
            android.R.style.TextAppearance_Large};
    private TextSizeMenuListener owner;

    TextSizeChoiceListener(TextSizeMenuListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes at once, so the size is stored before the content is shown again.
        owner.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
        owner.contentView.dialog.dismiss();
        // Called directly on this click's thread, not started as a new thread.
        new ContentLoadTask(owner.contentView).run();
    }
}
