package cn.sxypay.client3007275;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the buying tests: following the start page's links, dialogs and buttons. */
public abstract class ShopFlowTest extends AppTest {

    /** Launches the app and follows the start page's link with the text, as the web engine would. */
    protected main link(String text) {
        main start = launch();
        waitFor(() -> html(start) != null);
        String page = html(start);
        // Finds the anchor whose text matches, then takes the href before it; the 6 skips
        // `href="`. For example, `<a href="/cart">购物车</a>` gives "/cart". When the text is absent,
        // the substring throws.
        int end = page.indexOf("\">" + text + "</a>");
        String href = page.substring(page.lastIndexOf("href=\"", end) + 6, end);
        WebView web = find(start.getWindow().getDecorView(), WebView.class);
        // A true result means the app handles the link itself, so the activity started from start
        // is what next() picks up.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + href));
        return start;
    }

    /** Opens the activity of the given class that the given one started. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        // The start can follow a background load, so the test waits for it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static BaseActivity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The latest alert once it shows something other than the loading message. */
    protected static AlertDialog alert() {
        // The loading dialog is itself an alert, so it is skipped until the real message shows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof unnamed.LoadingDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The latest plain dialog (not an alert), once showing. */
    protected static Dialog dialog() {
        // AlertDialog extends Dialog, so alerts are excluded to get the plain dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view that shows the text, and lets the main looper run. */
    protected static void click(View root, String text) {
        View view = withText(root, text);
        assertTrue("no " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View root, String text) {
        // Depth-first search on the exact full text; the first match in child order wins, and null
        // means none was found.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
