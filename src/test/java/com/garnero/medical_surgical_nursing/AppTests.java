/*
 * Gives the Robolectric tests one way to start MainActivity, drive the paused main looper, wait on
 * work that runs on other threads, and read what the screen shows. Tests call launch first, then
 * navigate or click, and use waitUntil or settle before asserting, because database and asset
 * results reach the views only after idle runs the main looper. screen, row, title and texts only
 * read state, though each idles first. reset runs after each test to clear the static database,
 * title and view-model factory, which would otherwise carry over into the next test.
 */
package com.garnero.medical_surgical_nursing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import viewmodel.SharedActivityViewModel;

/**
 * Shared steps of the Robolectric tests: start the app, let background work and the main looper
 * settle, reach a screen as the app does, and reset the process-wide state between tests.
 */
public final class AppTests {
    private AppTests() {
    }

    /** Starts MyApplication and MainActivity on the home dashboard. */
    public static ActivityController<MainActivity> launch() {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle after it runs the tasks those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already due on the paused main looper; work that other threads post
        // later is left for the next call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (database and asset work runs on threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // At most 2000 rounds of idling and then sleeping 10 ms, so a condition that never holds
        // fails after roughly 20 seconds plus the time the idles take.
        for (int i = 0; i < 2000; i++) {
            idle();
            // Checked after idling, so a result posted back to the main thread counts in the same
            // round.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets pending work finish for a while (for paths that end with nothing to wait on). */
    public static void settle(long millis) {
        // Bounded by wall-clock time, not by a condition: settle(300) runs about 30 rounds of
        // idling and sleeping whatever happens.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs the work posted during the final sleep.
        idle();
    }

    public static void navigate(MainActivity activity, int destination, Bundle args) {
        // Uses the NavController of the activity's own host; the idle lets the fragment
        // transaction run before the caller looks.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args);
        idle();
    }

    public static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The fragment the navigation host shows now. */
    public static Fragment screen(MainActivity activity) {
        idle();
        // The host's child fragment manager holds the screens, and its primary navigation fragment
        // is the one being shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        // Asks for a scroll first; if the holder is still absent the list may never have been
        // measured, so it is measured and laid out at 1080 by 1920 pixels and asked again.
        list.scrollToPosition(position);
        AppTests.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // A holder that is still null after the layout throws NullPointerException here.
        return holder.itemView;
    }

    /** The title the toolbar shows: a screen's own toolbar title, else title_view. */
    public static String title(MainActivity activity) {
        CharSequence own = activity.toolbar.getTitle();
        // A null or empty toolbar title falls back to title_view, so a screen that sets no toolbar
        // title of its own reports the shared title.
        return String.valueOf(own != null && own.length() > 0 ? own : activity.getTitleView().getText());
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE drops its whole subtree, so text inside a hidden parent
        // is never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and a parent's text comes before its children's, giving
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Drops the process-wide database, sets the billing stand-in back to unpaid, clears the title
     * and the view model factory.
     */
    public static void reset() {
        // Not closed: a close racing a background open deadlocks in Room. Each test has its own
        // files, so the next test opens a database of its own.
        QuizDatabase.instance = null;
        PremiumChecker.setPremium(false);
        // A fresh instance writes to the shared static LiveData, so this clears the title that
        // every later instance and observer sees.
        new SharedActivityViewModel().setTitle(null);
        // The view model factory keeps the first test's Application (and so its database path):
        // drop it, so the next test's view models get their own.
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            // The field is private and static, hence setAccessible here and a null target object
            // in set.
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, every teardown fails instead of letting the old
            // factory carry over.
            throw new AssertionError(e);
        }
    }
}
