/*
 * Listens to the accelerometer only while the view is attached to a window. Any reading past the
 * jolt threshold on any one axis starts a new ShakeHelper, at most once a second, and lastShake
 * carries that time between events. The ShakeHandler built in the constructor is reached through
 * the static getter.
 */
package cn.sxypay.client3007275.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.ShakeHandler;
import unnamed.ShakeHelper;

/**
 * The shake page: while it shows, a shake of the phone (a strong jolt, at most one a second) asks
 * the server what it brings.
 */
public class CShakeView extends LinearLayout implements SensorEventListener {
    /**
     * Per-axis threshold in m/s²; gravity alone gives about 9.8 on the axis pointing down, so a
     * phone at rest stays below it.
     */
    private static final float JOLT = 15f;
    private ShakeHandler shakeHandler;
    private SensorManager sensorManager;
    private long lastShake;

    public CShakeView(BaseActivity activity, ActionItem item) {
        super(activity);
        setGravity(Gravity.CENTER);
        TextView hint = new TextView(activity);
        hint.setText(R.string.shake_hint);
        addView(hint);
        shakeHandler = new ShakeHandler(activity, item);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public static ShakeHandler getShakeHandler(CShakeView view) {
        return view.shakeHandler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Readings stop once the page leaves the screen.
        sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        long now = SystemClock.uptimeMillis();
        // Example: with lastShake at 4500, a reading of 16 on x at 5200 is dropped (700 ms), but
        // one at 5600 is accepted; 0 means no shake yet.
        if ((Math.abs(values[0]) > JOLT || Math.abs(values[1]) > JOLT || Math.abs(values[2]) > JOLT) && (lastShake == 0 || now - lastShake > 1000)) {
            lastShake = now;
            new ShakeHelper(this).shake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
