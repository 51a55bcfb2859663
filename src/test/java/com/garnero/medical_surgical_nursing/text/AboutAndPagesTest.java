/*
 * Checks the drawer's text pages. The settings page shows the version. The privacy policy page
 * loads its address when a network is reported, and shows a no-internet layout instead when both
 * Wi-Fi and mobile are reported disconnected. The share and send pages show fixed texts. Each test
 * holds MainActivity in a try-with-resources ActivityController.
 */
package com.garnero.medical_surgical_nursing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J24 about (settings), privacy policy online and offline, share and send pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPagesTest {
    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        AppTests.reset();
    }

    private static View page(MainActivity activity) {
        return AppTests.screen(activity).getView();
    }

    @Test
    public void drawerPagesShowTheirContent() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.drawer(activity, R.id.menu_settings);
            // containsAll ignores order and any other texts on the page. The version literal must
            // change whenever the app's version does.
            assertTrue(AppTests.texts(page(activity)).containsAll(java.util.Arrays.asList("Version", "2.1.22")));

            // Robolectric reports a connected mobile network: the page loads
            TextSteps.drawer(activity, R.id.privacyPolicyFragment);
            WebView webView = activity.findViewById(R.id.webView);
            assertEquals(View.VISIBLE, webView.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.noInternetLayout).getVisibility());
            // Compares the exact address handed to the web view, so the policy URL is pinned here.
            assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());

            TextSteps.drawer(activity, R.id.shareFragment);
            // get(0) takes the first text found on the page, so the fixed message must come before
            // any other text.
            assertEquals("This is share fragment", AppTests.texts(page(activity)).get(0));
            TextSteps.drawer(activity, R.id.sendFragment);
            assertEquals("This is send fragment", AppTests.texts(page(activity)).get(0));
        }
    }

    @Test
    public void privacyPolicyOfflineShowsTheNoInternetLayout() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both Wi-Fi and mobile are marked disconnected, so no network type is left for the
            // page to find connected.
            for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
                shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
            }
            TextSteps.drawer(activity, R.id.privacyPolicyFragment);
            WebView webView = activity.findViewById(R.id.webView);
            assertEquals(View.GONE, webView.getVisibility());
            // No URL was loaded at all. The page does not try the address and then fall back.
            assertEquals(null, shadowOf(webView).getLastLoadedUrl());
            assertTrue(AppTests.texts(page(activity)).contains("No internet connection. The privacy policy needs a connection."));
        }
    }
}
