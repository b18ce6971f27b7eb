package com.prirevia.kevin.paddleball;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

@TargetApi(11)
public class Settings$CustomPreferenceFragment extends PreferenceFragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_custom);
        setHasOptionsMenu(true);
        // Each key must match a preference key in pref_custom. If findPreference returns null,
        // bindPreferenceSummaryToValue throws on it.
        Settings.bindPreferenceSummaryToValue(findPreference("precision"));
        // Binding sets each summary to the current stored value at once.
        Settings.bindPreferenceSummaryToValue(findPreference("paddle_length"));
        Settings.bindPreferenceSummaryToValue(findPreference("x_velocity"));
        Settings.bindPreferenceSummaryToValue(findPreference("y_velocity"));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(getActivity(), Settings.class));
        return true;
    }
}
