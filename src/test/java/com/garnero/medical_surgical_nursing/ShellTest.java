/*
 * Checks the activity shell in three Robolectric tests: the start screen, the toolbar's options
 * menu and the navigation drawer. Each test launches its own MainActivity through AppTests and
 * acts through the real menus. It reads the result from the NavController or from the intents
 * Robolectric records instead of starting them. tearDown resets the shared state, so the tests
 * pass in any order.
 */
package com.garnero.medical_surgical_nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J1 start, J2 options menu, J3 drawer. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so a failed test does not leave its database or
        // title behind for the next.
        AppTests.reset();
    }

    @Test
    public void startsOnTheHomeDashboard() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The first destination after launch must be nav_home, compared by id.
            assertEquals(R.id.nav_home, AppTests.destination(activity));
            assertEquals("Medical Surgical Nursing", String.valueOf(activity.getTitleView().getText()));
            // containsAll ignores order and extra texts; it fails only if one of the four card
            // labels is not visible under the host.
            assertTrue(AppTests.texts(activity.findViewById(R.id.nav_host_fragment))
                    .containsAll(java.util.Arrays.asList("MCQs", "Questions & Answers", "Glossary", "Appendix")));
        }
    }

    @Test
    public void optionsMenuItemsDoTheirWork() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The shadow records started intents instead of launching them; getNextStartedActivity
            // removes and returns the oldest, so each menu call below is paired with exactly one
            // read.
            ShadowActivity shadow = shadowOf(activity);
            Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
            // Consent does not ask for privacy options, so the item stays hidden.
            assertFalse(menu.findItem(R.id.privacy_settings).isVisible());

            activity.onOptionsItemSelected(menu.findItem(R.id.report_problems));
            Intent mail = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
            // The chooser wraps the real send intent in EXTRA_INTENT, so the type and recipients
            // are checked on that inner intent.
            Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("message/rfc822", send.getType());
            // Only the first recipient is checked.
            assertEquals("feedback@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

            activity.onOptionsItemSelected(menu.findItem(R.id.more_apps));
            assertTrue(shadow.getNextStartedActivity().getDataString().contains("store/apps/developer"));

            activity.onOptionsItemSelected(menu.findItem(R.id.rate_app));
            Intent store = shadow.getNextStartedActivity();
            assertEquals("com.android.vending", store.getPackage());
            // endsWith ties the store link to this build's own package name.
            assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
            activity.onOptionsItemSelected(menu.findItem(R.id.update_app));
            // Update targets the store app's package as rate does; only the package is checked
            // here.
            assertEquals("com.android.vending", shadow.getNextStartedActivity().getPackage());

            activity.onOptionsItemSelected(menu.findItem(R.id.share_app));
            // Share is wrapped in a chooser too, and its text must begin with the download line.
            Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Medical Surgical Nursing"));

            activity.onOptionsItemSelected(menu.findItem(R.id.settings_app));
            // Settings navigates instead of starting an intent, so the looper must run before the
            // destination is read.
            AppTests.idle();
            assertEquals(R.id.nav_settings, AppTests.destination(activity));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            NavigationView navigationView = activity.findViewById(R.id.drawer_nav_view);
            Menu menu = navigationView.getMenu();
            // Tries every drawer item in menu order on the same activity; each item's id must
            // equal the id of the destination it opens.
            for (int i = 0; i < menu.size(); i++) {
                int id = menu.getItem(i).getItemId();
                // The drawer is reopened each round because choosing an item closes it, as the
                // last assertion checks.
                drawer.openDrawer(GravityCompat.START);
                AppTests.idle();
                menu.performIdentifierAction(id, 0);
                AppTests.idle();
                // The item title is the failure message, so a failure names the entry that
                // navigated wrong.
                assertEquals(menu.getItem(i).getTitle().toString(), id, AppTests.destination(activity));
                assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            }
        }
    }
}
