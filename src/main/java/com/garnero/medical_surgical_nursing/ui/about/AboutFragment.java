package com.garnero.medical_surgical_nursing.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import prefs.PrefsFragment;
import prefs.PrefsInflater;
import prefs.PrefsManager;

/**
 * Builds the About screen from an XML preference resource and fills in the version string.
 */
public class AboutFragment extends PrefsFragment {

    @Override
    public final void onCreatePreferences(@Nullable String rootKey) {
        // preferenceManager is set during super.onCreate, so this must run after it.
        PrefsManager preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        // noCommit stays true while the XML is inflated and attached. It is cleared only after the
        // pending editor has been applied once.
        preferenceManager.noCommit = true;
        PrefsInflater inflater = new PrefsInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(2132017152);
        PreferenceGroup inflatedRoot;
        try {
            inflatedRoot = inflater.inflate(parser);
        } finally {
            // The parser is closed even if inflation throws.
            parser.close();
        }
        PreferenceScreen rootScreen = (PreferenceScreen) inflatedRoot;
        Preference p = rootScreen;
        p.j(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.editor;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.noCommit = false;

        // With a rootKey, only that nested screen is shown. Its key must name a PreferenceScreen.
        if (rootKey != null) {
            p = rootScreen.y(rootKey);
            if (!(p instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) p;

        PrefsManager preferenceManager1 = this.preferenceManager;
        PreferenceGroup oldScreen = preferenceManager1.preferenceScreen;
        // Nothing is swapped if the screen is unchanged. Message 1 is posted only once init is
        // done; before that, havePrefs is the only thing set.
        if (preferenceScreen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.m();
            }
            preferenceManager1.preferenceScreen = preferenceScreen;
            if (preferenceScreen != null) {
                havePrefs = true;
                if (initDone) {
                    Handler handler = this.handler;
                    // The check keeps a second message from being queued.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
        Preference appVersion = null;
        if (this.preferenceManager != null) {
            PreferenceGroup preferenceScreen1 = this.preferenceManager.preferenceScreen;
            if (preferenceScreen1 != null) {
                appVersion = preferenceScreen1.y("app_version");
            }
        }
        // The version is shown only when the screen has an "app_version" preference.
        if (appVersion != null) {
            String versionName = "2.1.22";
            appVersion.u(versionName);
        }
    }
}
