/*
 * Handles changes to the end-time list preference. It shows the chosen value followed by the
 * text_pointclock string as the summary, and stores the value as a string under "endtime" in the
 * named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.sxypay.client3007275.LocalSettingsActivity;
import cn.sxypay.client3007275.R;

public final class EndTimePrefListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference listPreference;
    public EndTimePrefListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.listPreference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // ListPreference values arrive as strings, so the cast holds; a value "22" yields a
        // summary of "22" followed by the text_pointclock text.
        listPreference.setSummary((String) newValue + activity.getString(R.string.text_pointclock));
        SharedPreferences.Editor edit = activity.getSharedPreferences("cn.sxypay.client3007275_preferences", Context.MODE_PRIVATE).edit();
        edit.putString("endtime", (String) newValue);
        edit.commit();
        return true;
    }
}
