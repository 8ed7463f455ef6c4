/*
 * Reacts to the background-notification checkbox. Turning it on starts the background service that
 * matches the bgnotification string resource, and turning it off stops that service. Either way,
 * the summary text and a stored "bgnotification" flag are updated to match. The resource picks the
 * service: "http" selects CheckNewService and "socket" selects TuisongService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.sxypay.client3007275.CheckNewService;
import cn.sxypay.client3007275.LocalSettingsActivity;
import cn.sxypay.client3007275.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The edit goes to the named preferences file and is written with commit, which writes
        // synchronously on the calling thread.
        SharedPreferences.Editor edit = activity.getSharedPreferences("cn.sxypay.client3007275_preferences", Context.MODE_PRIVATE).edit();
        if (((Boolean) newValue).booleanValue()) {
            // If the resource holds neither "http" nor "socket", no service is started or stopped,
            // but the summary and the flag still change.
            if (activity.getString(R.string.bgnotification).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.bgnotification).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.bgnotification_summary_on));
            edit.putBoolean("bgnotification", true);
            edit.commit();
        } else {
            if (activity.getString(R.string.bgnotification).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.bgnotification).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.bgnotification_summary_off));
            edit.putBoolean("bgnotification", false);
            edit.commit();
        }
        // Returning true lets the checkbox accept the new checked state.
        return true;
    }
}
