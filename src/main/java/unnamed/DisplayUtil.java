package unnamed;

import android.content.Context;

/**
 * Screen and device helpers.
 */
public final class DisplayUtil {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
