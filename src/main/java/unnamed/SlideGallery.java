package unnamed;

import android.content.Context;
import android.widget.Gallery;

/**
 * The detail page's picture strip. Its slideshow thread moves it, so each move is posted to the
 * UI thread.
 */
public final class SlideGallery extends Gallery {

    public SlideGallery(Context context) {
        super(context);
    }

    public void scrollToNext() {
        // Clamped at getCount() - 1, so a step past the last picture stays on it rather than
        // wrapping.
        post(() -> setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1), true));
    }

    public void scrollToPrevious() {
        // Clamped at 0, so a step back from the first picture stays on it.
        post(() -> setSelection(Math.max(getSelectedItemPosition() - 1, 0), true));
    }
}
