/*
 * Loads the settings screen from XML and, for each of its five preferences, shows a summary drawn
 * from the stored value and attaches a listener for later changes. Check boxes show an on or off
 * text, the two hours show the hour plus a clock suffix, and the interval shows its chosen label.
 * The interval arrays are read before any listener is attached.
 */
package cn.sxypay.client3007275;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.BeginTimePrefListener;
import unnamed.EndTimePrefListener;
import unnamed.IntervalPreferenceListener;
import unnamed.VibratePrefListener;

/**
 * The device's own settings: new-message notification in the background, vibration, the hours
 * in which it alerts and how often it asks the server.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalEntries;
    public String[] intervalValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        // This name is the package name plus _preferences, the default file these preferences save
        // to, so the summaries match what is stored.
        SharedPreferences sp = getSharedPreferences("cn.sxypay.client3007275_preferences", MODE_PRIVATE);
        CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
        notification.setSummary(sp.getBoolean("bgnotification", false) ? R.string.bgnotification_summary_on : R.string.bgnotification_summary_off);
        notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        // Vibration reuses the notification on and off texts; with nothing stored it reads as on,
        // while the notification reads as off.
        vibrate.setSummary(sp.getBoolean("vibrate", true) ? R.string.bgnotification_summary_on : R.string.bgnotification_summary_off);
        vibrate.setOnPreferenceChangeListener(new VibratePrefListener(this, vibrate));
        ListPreference start = (ListPreference) findPreference("starttime");
        // With no stored value the start reads 8 and the end 22, each followed by the clock text.
        start.setSummary(sp.getString("starttime", "8") + getString(R.string.text_pointclock));
        start.setOnPreferenceChangeListener(new BeginTimePrefListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(sp.getString("endtime", "22") + getString(R.string.text_pointclock));
        end.setOnPreferenceChangeListener(new EndTimePrefListener(this, end));
        ListPreference interval = (ListPreference) findPreference("interval");
        // getEntry gives the label whose value matches the stored one, or null when none does.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    }
}
