package com.prirevia.kevin.paddleball;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

@TargetApi(11)
public class Settings$GeneralPreferenceFragment extends PreferenceFragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
        // Enables onOptionsItemSelected so the Up button reaches this fragment.
        setHasOptionsMenu(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the Up button, which reopens Settings.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(getActivity(), Settings.class));
        return true;
    }
}
