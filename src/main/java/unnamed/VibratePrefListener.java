/*
 * Handles the vibrate checkbox. It sets the summary to the same on and off strings used for
 * background notifications, and puts the new value under "vibrate" in an editor for the named
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.sxypay.client3007275.LocalSettingsActivity;
import cn.sxypay.client3007275.R;

public final class VibratePrefListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePrefListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        CheckBoxPreference checkBoxPreference = this.preference;
        String summary;
        // The new value of a CheckBoxPreference arrives as a Boolean, so the cast holds.
        if (((Boolean) newValue).booleanValue()) {
            summary = activity.getString(R.string.bgnotification_summary_on);
        } else {
            summary = activity.getString(R.string.bgnotification_summary_off);
        }
        checkBoxPreference.setSummary(summary);
        activity.getSharedPreferences("cn.sxypay.client3007275_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue());
        // Returning true lets the checkbox take the new checked state.
        return true;
    }
}
