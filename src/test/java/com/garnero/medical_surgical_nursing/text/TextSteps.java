/*
 * Shared steps for the text-screen tests. A tap, a drawer pick and a typed query are each followed
 * by AppTests.idle or a wait, so the next check sees the screen after the step's work. Rows are
 * read through AppTests.row and AppTests.texts, and a search holds until the filtered list reaches
 * the expected row count.
 */
package com.garnero.medical_surgical_nursing.text;

import android.view.View;
import android.widget.SearchView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

/** Steps the text-screen tests share: tap a card, pick a drawer item, reach a row, type a search. */
final class TextSteps {
    private TextSteps() {
    }

    static void tap(MainActivity activity, int id) {
        // A missing id gives null here and the click throws NullPointerException.
        activity.findViewById(id).performClick();
        AppTests.idle();
    }

    /** Opens the drawer and picks the item, as a user does. */
    static void drawer(MainActivity activity, int item) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        AppTests.idle();
        ((NavigationView) activity.findViewById(R.id.drawer_nav_view)).getMenu().performIdentifierAction(item, 0);
        AppTests.idle();
    }

    /** The visible texts of the row. */
    static List<String> texts(RecyclerView list, int position) {
        return AppTests.texts(AppTests.row(list, position));
    }

    /** Types the query and waits until the list shows the expected number of rows (the filter runs on a thread). */
    static void search(SearchView searchView, RecyclerView list, String query, int rows) {
        // false leaves the query unsubmitted: the text changes as it does while typing.
        searchView.setQuery(query, false);
        // The wait is on the count rather than a fixed time, because the filter publishes from
        // another thread.
        AppTests.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // A filter that would publish late still gets its chance to show here.
        AppTests.settle(100);
    }
}
