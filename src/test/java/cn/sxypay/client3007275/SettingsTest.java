/*
 * Drives the settings screen and the background check service through Robolectric. Settings
 * reached from the home menu turn CheckNewService on and off and write the preferences the service
 * reads. When the service finds a new message within the allowed hours, it starts AlarmAlert with
 * that message and vibrates if vibration is allowed. Robolectric only records started and stopped
 * services and activities in queues, and each getNext call removes one entry, so the assertions
 * must take them in the order they happened.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ListView;

import java.time.Duration;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The file name is the package name plus "_preferences", which is the default preferences
     * file, so this reads what the settings screen writes.
     */
    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("cn.sxypay.client3007275_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds the row's view through the adapter and clicks it on the list, as a tap on the
     * preference at that position does. Idling the main looper then runs what the click posted,
     * such as dialogs and service starts.
     */
    private static void clickRow(LocalSettingsActivity settings, int row) {
        ListView list = settings.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the latest alert dialog as the one the row click opened, so no other dialog may appear
     * between the two clicks.
     */
    private static void choose(LocalSettingsActivity settings, int row, int entry) {
        clickRow(settings, row);
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        items.performItemClick(items.getAdapter().getView(entry, null, items), entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started service off the shadow's queue. Gives null when the queue is empty,
     * otherwise the class name of the service.
     */
    private String started() {
        Intent service = shadowOf(app).getNextStartedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void menuSettingsEntryOpensSettingsThatStartTheCheckAndKeepTheChoices() throws Exception {
        main home = launch();
        waitFor(() -> html(home) != null);
        home.header.icon.performClick();
        waitFor(() -> find(home.menuBar, ListView.class) != null);
        ListView menu = find(home.menuBar, ListView.class);
        // Row 1 of the menu is the settings entry. Its built view is clicked rather than the list
        // item.
        menu.getAdapter().getView(1, null, menu).performClick();
        // Builds the settings activity from the intent that home started, so it runs as if
        // launched from the menu.
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("已关闭", settings.findPreference("bgnotification").getSummary().toString());

        // Row 0 turns bgnotification on, which starts the service. The second click turns it off
        // and stops the service.
        clickRow(settings, 0);
        assertEquals(CheckNewService.class.getName(), started());
        assertEquals("已开启", settings.findPreference("bgnotification").getSummary().toString());
        clickRow(settings, 0);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        clickRow(settings, 1);
        // The lookup default is true, so reading false shows that the click on row 1 wrote the
        // value.
        assertTrue(!prefs().getBoolean("vibrate", true));
        // Entries 0 and 23 of the start and end rows open the whole day, so later asks fall inside
        // the hours whatever the clock says.
        choose(settings, 2, 0);
        choose(settings, 3, 23);
        assertEquals("0点", settings.findPreference("starttime").getSummary().toString());
        assertEquals("23点", settings.findPreference("endtime").getSummary().toString());

        // A new interval restarts the check, which asks at that pace, and only while notification is on.
        choose(settings, 4, 1);
        assertEquals("15分钟", settings.findPreference("interval").getSummary().toString());
        assertEquals("15", prefs().getString("interval", ""));
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records the intent of a started service, so the test creates the
        // service and sends the start command itself.
        Robolectric.buildService(CheckNewService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Notification is off here because row 0 was clicked twice, so the restarted service must
        // start no alert. The sleep lets any background ask finish before the check.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        clickRow(settings, 0);
        choose(settings, 4, 0);
        // This takes the start queued by the row-0 click; the restart from the interval change
        // stays in the queue.
        Robolectric.buildService(CheckNewService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(AlarmAlert.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newMessagePopsUpVibratingOnceAndOpensTheApp() throws Exception {
        // Hours 0 to 23 put any current hour inside the window. Vibrate is not set, so the service
        // uses its default.
        prefs().edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23").commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
        assertEquals("新品上架了，快来看看", alert.getStringExtra("NewContent"));
        assertEquals(3007275, alert.getIntExtra("SoftID", 0));
        // One vibration of 500 ms is recorded.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        AlarmAlert popup = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
        AlertDialog dialog = HtmlModeTest.shown();
        assertEquals("新品上架了，快来看看", shadowOf(dialog).getMessage().toString());
        // The positive button starts main with NewLastID 1, the id of the message shown, and
        // finishes the popup.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(popup).getNextStartedActivity();
        assertEquals(main.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("NewLastID", 0));
        assertTrue(popup.isFinishing());

        // The next ask, an interval later, sees only what is newer.
        server.data.newMessages.put(new JSONObject().put("id", 2).put("content", "第二条").put("zhuiType", 10).put("zhuiId", 0));
        // Advancing the main looper's clock by five minutes runs the service's next scheduled ask.
        // The ask fetches the message with id 2, added above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("第二条", shadowOf(app).getNextStartedActivity().getStringExtra("NewContent"));
    }

    @Test
    public void outsideTheHoursNoAskAndWithoutVibrateNoVibrationAndDismissCloses() throws Exception {
        // The next hour wraps from 23 to 0. Example: at 14:xx start and end are both "15", so the
        // current hour lies outside the window.
        String hour = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
        prefs().edit().putBoolean("bgnotification", true).putString("starttime", hour).putString("endtime", hour).putBoolean("vibrate", false).commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        // The sleep and idle give a background ask time to run; none may start an alert.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        // Only the preferences change and the service is not restarted, so the next scheduled ask
        // must read the new hours.
        prefs().edit().putString("starttime", "0").putString("endtime", "23").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(!shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        AlarmAlert popup = Robolectric.buildActivity(AlarmAlert.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The negative button finishes the popup without opening main.
        HtmlModeTest.shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing() && shadowOf(popup).getNextStartedActivity() == null);
    }
}
