/*
 * Fills the About screen from the about_preferences XML and writes a fixed version string into the
 * summary of its "app_version" entry, if that entry exists.
 */
package com.garnero.medical_surgical_nursing.ui.about;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.garnero.medical_surgical_nursing.R;

public class AboutFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.about_preferences, rootKey);
        Preference appVersion = null;
        // Each lookup is null-checked, so a missing screen or key leaves the summary unchanged
        // instead of throwing.
        if (getPreferenceManager() != null) {
            PreferenceScreen preferenceScreen1 = getPreferenceScreen();
            if (preferenceScreen1 != null) {
                appVersion = preferenceScreen1.findPreference("app_version");
            }
        }
        if (appVersion != null) {
            // The version text is fixed in code, so it has to be updated by hand whenever the
            // release changes.
            String versionName = "2.1.22";
            appVersion.setSummary(versionName);
        }
    }
}
