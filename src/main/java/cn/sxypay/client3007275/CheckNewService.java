/*
 * Runs a poll that reschedules itself on a handler. Each start command clears any pending poll and
 * posts a fresh one, and each poll queues the next run before deciding whether to check. The
 * network call runs on a new thread, and its result is posted back to the handler. As a result,
 * the stored last-seen id is read in poll and written in alert, both on the handler's thread.
 */
package cn.sxypay.client3007275;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;

/**
 * Asks the server for a new message every "interval" minutes, within the set hours, while the
 * notification setting is on; a new one pops up as AlarmAlert, vibrating if set.
 */
public class CheckNewService extends Service {
    private final Handler handler = new Handler();
    /**
     * One Runnable instance is kept so that removeCallbacks can find and drop the pending post.
     */
    private final Runnable poll = this::poll;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dropping the pending poll first keeps repeated starts from running several poll chains
        // at once.
        handler.removeCallbacks(poll);
        handler.post(poll);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("cn.sxypay.client3007275_preferences", MODE_PRIVATE);
    }

    private void poll() {
        SharedPreferences sp = preferences();
        // The next run is queued before the checks below, so polling continues while notifications
        // are off or outside the hours. An interval of "15" minutes gives 15 × 60000 = 900000 ms.
        handler.postDelayed(poll, Long.parseLong(sp.getString("interval", getResources().getStringArray(R.array.interval_values)[0])) * 60000);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Both hours are inclusive. With the defaults 8 and 22, checks run from 8:00 through 22:59
        // and stop at 23.
        if (!sp.getBoolean("bgnotification", false) || hour < Integer.parseInt(sp.getString("starttime", "8")) || hour > Integer.parseInt(sp.getString("endtime", "22"))) {
            return;
        }
        final long lastId = sp.getLong("lastid", 0);
        new Thread(() -> {
            try {
                AlarmInfo info = ApiClient.checkNewMessage(this, lastId);
                handler.post(() -> alert(lastId, info));
            } catch (Exception e) {
                ApiClient.logError("CheckNewService", "check", e);
            }
        }).start();
    }

    private void alert(long lastId, AlarmInfo info) {
        // Only an id above the one seen at poll time alerts, and that id is then stored, so a
        // message already shown does not pop up again.
        if (!info.status.success || info.newLastId <= lastId) {
            return;
        }
        preferences().edit().putLong("lastid", info.newLastId).commit();
        if (preferences().getBoolean("vibrate", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
        }
        Intent intent = new Intent(this, AlarmAlert.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SCID", info.scid);
        intent.putExtra("SoftID", info.softId);
        intent.putExtra("NewLastID", info.newLastId);
        intent.putExtra("NewContent", info.newContent);
        intent.putExtra("ZhuiType", info.zhuiType);
        intent.putExtra("ZhuiID", info.zhuiId);
        startActivity(intent);
    }
}
