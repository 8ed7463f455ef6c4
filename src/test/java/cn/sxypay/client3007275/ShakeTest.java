/*
 * Checks the shake page reached from a start-page link, and the share activity. Shakes are fed as
 * accelerometer events through Robolectric's sensor-manager shadow. Each shake call clears the
 * recorded dialogs first, so the message it returns belongs to that shake alone, or is null if no
 * dialog showed.
 */
package cn.sxypay.client3007275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import cn.sxypay.client3007275.view.CShakeView;
import unnamed.ActionItem;

public class ShakeTest extends AppTest {

    /**
     * Sends x on the x axis with 9.8 on z. The 200 ms sleep lets a background draw answer before
     * idling shows its dialog.
     */
    private static String shake(ShadowSensorManager sensors, float x) {
        ShadowAlertDialog.reset();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setValues(new float[] {x, 0, 9.8f})
                .setSensor(sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0)).build());
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startPageLinkOpensTheShakePageWhereJoltsDrawPrizesUntilNoneLeft() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before the page opens so the page can register for it; shake sends
        // events from the first accelerometer listed.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BaseActivity page = follow(HtmlModeTest.jump(server.baseUrl(), "ActionType=10003&SourceID=lucky"));
        assertTrue(find(page.getWindow().getDecorView(), CShakeView.class) != null);

        // A jolt of 3 is too weak to draw, so no dialog shows.
        assertEquals(null, shake(sensors, 3));
        assertEquals("摇到了：5元优惠券", shake(sensors, 20));
        // A second strong jolt right after a draw shows nothing. The two-second idles that follow
        // let the next jolt draw again.
        assertEquals(null, shake(sensors, 20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A negative x also counts as a shake.
        assertEquals("摇到了：谢谢参与", shake(sensors, -20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two draws the server gives the final message instead of a prize.
        assertEquals("今天的机会用完了", shake(sensors, 20));
    }

    @Test
    public void shareHandsTheTitleAndAddressToTheSystemChooser() {
        ActionItem share = new ActionItem();
        share.url = server.baseUrl() + "/files/guide.html";
        // ShareActivity reads the ActionItem's url and the Title. The test expects a chooser
        // wrapping an intent whose text is the title, a space and the url, and expects the
        // activity to finish at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", share).putExtra("Title", "使用指南");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("使用指南 " + share.url, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
