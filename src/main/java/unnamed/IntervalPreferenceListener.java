/*
 * Reacts to a new polling interval in the settings screen: it shows the matching label as the
 * preference summary, saves the raw value under "interval" in the app's preference file, and
 * restarts CheckNewService when the receive mode string is http.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.sxypay.client3007275.CheckNewService;
import cn.sxypay.client3007275.LocalSettingsActivity;
import cn.sxypay.client3007275.R;

/**
 * 设置界面，轮询间隔，列表选择对话框Listener
 * 
 */
public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			ListPreference intervalPreference) {
		this.activity = activity;
		this.intervalPreference = intervalPreference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences sp = activity.getSharedPreferences(
				"cn.sxypay.client3007275_preferences",
				LocalSettingsActivity.MODE_PRIVATE);

		// Searches the first three entries of intervalValues for the new value; the label at the
		// same index becomes the summary.
		int i = 0;
		for (; i < 3; i++) {
			if (activity.intervalValues[i].equals(newValue)) {
				break;
			}
		}

		// 更新设置显示的值
		intervalPreference.setSummary(activity.intervalEntries[i]);

		SharedPreferences.Editor editor = sp.edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service is restarted.
		editor.commit();
		// 停止服务并重新开启服务
		if (activity.getString(R.string.MESSAGE_RECEIVE_MODE).equals("http")) {
			// Stopping and then starting again restarts the service after the new value is saved.
			Intent stopIntent = new Intent(activity, CheckNewService.class);
			activity.stopService(stopIntent);
			Intent startIntent = new Intent(activity, CheckNewService.class);
			activity.startService(startIntent);
		}
		// Returning true lets the preference keep the new value.
		return true;
	}
}
