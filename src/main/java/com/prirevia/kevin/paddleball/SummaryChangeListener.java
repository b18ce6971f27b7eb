/*
 * Sets a preference's summary to the value being saved and always accepts the change by returning
 * true.
 */
package com.prirevia.kevin.paddleball;

import android.preference.ListPreference;
import android.preference.Preference;

final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
    SummaryChangeListener() {
    }

    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);
            // A ListPreference shows the entry label for the value. A value with no matching entry
            // gets index -1 and clears the summary.
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        } else {
            preference.setSummary(stringValue);
        }
        return true;
    }
}
