package cn.sxypay.client3007275;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopServer;
import unnamed.UrlConfig;

/** Runs each test against the stand-in server, seeded anew, at the address of server_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A fresh server for each test.
     */
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // Started at the app's configured server_url so the app's requests reach it.
        server = ShopServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /** Logs in at the stand-in's login endpoint and keeps the login string, as the login screen does. */
    protected void login(String name, String password) throws Exception {
        // Logs in through the route directly rather than the login screen. UrlConfig.loginString
        // is static and carries into every later request.
        UrlConfig.loginString = server.routeOf("/passport/UserLogin.json").answer(java.util.Map.of("u", name, "p", password)).getString("loginString");
    }

    /** Launches main as the launcher does. */
    protected static main launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(main.class, intent).setup().get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected static BaseActivity follow(Activity from) {
        // There is no waiting here, so the start must already have happened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        return Robolectric.buildActivity(BaseActivity.class, next).setup().get();
    }

    /** The screen the activity started for the request code, once started; other starts are passed over. */
    protected static Intent startedForResult(Activity from, int requestCode) {
        // A one-element array lets the lambda store its find.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each non-matching start is consumed and lost. The loop stops at the first match and
            // leaves later starts queued.
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
                    next != null && found[0] == null; next = shadowOf(from).getNextStartedActivityForResult()) {
                found[0] = next.requestCode == requestCode ? next.intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the slide-out menu from the header's icon and clicks its row of the title. */
    protected static void menuRow(BaseActivity activity, String title) {
        activity.header.icon.performClick();
        waitFor(() -> find(activity.menuBar, ListView.class) != null);
        ListView menu = find(activity.menuBar, ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (((TextView) row.findViewById(R.id.listitem_viewdialog_label)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Lets background work and the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 1500 rounds of idling and a 10 ms sleep, about 15 seconds, so background threads
        // get time to finish.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs work posted in the final round before the check. The check fails with
        // "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first view of the type on the screen, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, parent before children. Views not shown are skipped, together with
        // everything under them.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The HTML last handed to the screen's WebView, or null. */
    protected static String html(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** What the screen shows: the texts of the visible views and the HTML given to a WebView. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        // Empty texts are skipped and each text ends in a newline. Assertions can therefore match
        // runs like "a\nb\n" in tree order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view.isShown() && view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
