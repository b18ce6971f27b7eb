package com.prirevia.kevin.paddleball;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

@TargetApi(11)
public class Settings$AestheticPreferenceFragment extends PreferenceFragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_aesthetics);
        setHasOptionsMenu(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the Up button. Other items go to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        // Up reopens Settings instead of popping the fragment, and returns true to consume the
        // event.
        startActivity(new Intent(getActivity(), Settings.class));
        return true;
    }
}
