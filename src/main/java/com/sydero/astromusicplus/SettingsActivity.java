package com.sydero.astromusicplus;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows res/xml/preferences. The values are kept in "AstroMusicPlusPrefsFile", where
 * WMusicActivity reads them in onStart.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("AstroMusicPlusPrefsFile");
        addPreferencesFromResource(R.xml.preferences);
    }
}
