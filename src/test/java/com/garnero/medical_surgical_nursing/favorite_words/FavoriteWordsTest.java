/*
 * Drives the favourite words screen from both entry points, the glossary's search button and the
 * drawer, and checks its list, its sort buttons and its search. Rows go in either through a star
 * tap on a glossary page or straight into word_favorite through store. The helpers then wait for
 * the list to be built off the main thread before reading it. Sort and search results are read
 * from the adapter's items, not from laid-out rows, so every row counts even when the screen is
 * too short to show it.
 */
package com.garnero.medical_surgical_nursing.favorite_words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;
import com.garnero.medical_surgical_nursing.glossary.Glossary;
import com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J19 favourite words: the stored words with their definitions, three sort orders, search. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteWordsTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void glossaryButtonOpensTheStarredWords() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The card opens the glossary, whose first page lists the words under A.
            activity.findViewById(R.id.card_home_glossary).performClick();
            AppTests.idle();
            GlossaryLetterFragment page = glossaryPage(activity);
            // Row 1 of page A is Aphasia, so its star is what the favourite screen must show;
            // drain lets the write finish before that screen reads the table.
            page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favBtn).performClick();
            drain(page);
            activity.findViewById(R.id.fab_search).performClick();
            FavoriteWordsFragment words = shown(activity);
            assertEquals(R.id.favoriteWordsFragment, AppTests.destination(activity));
            // An exact list in layout order: the one stored word and its definition, then the
            // three sort labels; any other visible text fails it.
            assertEquals(Arrays.asList("Aphasia", "Loss of the ability to speak or understand language.", "Recent", "A to Z", "Z to A"),
                    AppTests.texts(words.getView()));
            ImageView star = list(words).getChildAt(0).findViewById(R.id.favBtn);
            // getCreatedFromResId reports which resource the drawable came from, so a filled star
            // confirms the screen knows the word is stored.
            assertEquals(R.drawable.star_filled, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void drawerItemShowsThatNoWordIsStored() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            AppTests.idle();
            Menu menu = ((NavigationView) activity.findViewById(R.id.drawer_nav_view)).getMenu();
            menu.performIdentifierAction(R.id.menu_bookmark, 0);
            FavoriteWordsFragment words = shown(activity);
            assertEquals(R.id.menu_bookmark, AppTests.destination(activity));
            // With no rows, only the empty message and the sort labels are visible.
            assertEquals(Arrays.asList("No favourite words yet", "Recent", "A to Z", "Z to A"), AppTests.texts(words.getView()));
            // The search item hides while there is nothing to search.
            assertFalse(words.searchItem.isVisible());
        }
    }

    @Test
    public void leavingBeforeTheListIsBuiltIsSafe() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // One stored row is enough to make the screen build a list.
            store(activity, 1, 1, "2024-05-01T10:00");
            AppTests.navigate(activity, R.id.menu_bookmark, null);
            FavoriteWordsFragment words = (FavoriteWordsFragment) AppTests.screen(activity);
            // The list is being built off the main thread when the user goes back.
            while (words.wordIndex == null) {
                AppTests.idle();
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Runs the pop now rather than on a later looper turn, so the fragment is gone before
            // the background work returns.
            activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
            // settle gives that work 300 ms to post its results to a screen that has already left;
            // the test passes if nothing throws and home is shown.
            AppTests.settle(300);
            assertEquals(R.id.nav_home, AppTests.destination(activity));
        }
    }

    @Test
    public void bottomNavigationSortsAndSearchFilters() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // Aphasia (a, 2), Zoonosis (z, 1), Bradycardia (b, 1), Anemia (a, 1), starred in this order.
            store(activity, 2, 1, "2024-05-01T10:00");
            store(activity, 1, 26, "2024-05-01T10:01");
            store(activity, 1, 2, "2024-05-01T10:02");
            store(activity, 1, 1, "2024-05-01T10:03");
            AppTests.navigate(activity, R.id.menu_bookmark, null);
            FavoriteWordsFragment words = shown(activity);
            // Recent is newest first: the last row stored, Anemia, leads the list and the first,
            // Aphasia, ends it.
            assertEquals(Arrays.asList("Anemia", "Bradycardia", "Zoonosis", "Aphasia"), terms(words));

            // sort clicks the button and waits for the rebuilt list, so terms reads the new order.
            sort(activity, R.id.sort_a_z);
            // A to Z orders within a letter too, so Anemia comes before Aphasia.
            assertEquals(Arrays.asList("Anemia", "Aphasia", "Bradycardia", "Zoonosis"), terms(words));
            sort(activity, R.id.sort_z_a);
            // Z to A orders by letter only: the order within a letter is not set.
            assertEquals(Arrays.asList("Zoonosis", "Bradycardia"), terms(words).subList(0, 2));
            // Sorting the A pair before comparing it accepts either order within that letter.
            assertEquals(Arrays.asList("Anemia", "Aphasia"), sorted(terms(words).subList(2, 4)));

            // false only sets the query text without submitting it; the screen filters on the text
            // change.
            words.searchView.setQuery("an", false);
            // Of the four words only Anemia contains an; waitUntil covers the filter finishing
            // later.
            AppTests.waitUntil(() -> terms(words).equals(Arrays.asList("Anemia")));
        }
    }

    static GlossaryLetterFragment glossaryPage(MainActivity activity) {
        for (Fragment fragment : AppTests.screen(activity).getChildFragmentManager().getFragments()) {
            // Takes the child whose menu is visible as the page on screen, skipping pages built
            // beside it.
            if (fragment.isMenuVisible()) {
                GlossaryLetterFragment page = (GlossaryLetterFragment) fragment;
                // Returns only once at least one row is laid out.
                AppTests.waitUntil(() -> page.recyclerView.getChildCount() > 0);
                return page;
            }
        }
        // No such child means the glossary is not the current screen.
        throw new AssertionError("no glossary page shown");
    }

    /** The favourite words screen once its list is built. */
    static FavoriteWordsFragment shown(MainActivity activity) {
        FavoriteWordsFragment words = (FavoriteWordsFragment) AppTests.screen(activity);
        // Ready means an adapter is set and binding.p is a View whose visibility is GONE; the
        // instanceof check also fails while p is null or of another type.
        AppTests.waitUntil(() -> list(words).getAdapter() != null && words.binding.p instanceof View
                && ((View) words.binding.p).getVisibility() == View.GONE);
        return words;
    }

    static void sort(MainActivity activity, int item) {
        activity.findViewById(item).performClick();
        AppTests.idle();
        shown(activity);
    }

    static RecyclerView list(FavoriteWordsFragment words) {
        // binding.q is cast straight to RecyclerView, so any other type throws ClassCastException.
        return (RecyclerView) words.binding.q;
    }

    /** The terms the list holds, in order (the screen is too short to lay out every row). */
    static List<String> terms(FavoriteWordsFragment words) {
        // Idles first so an adapter update that is already posted gets applied.
        AppTests.idle();
        List<String> terms = new ArrayList<>();
        for (Object word : words.adapter.items) {
            // Every colon is removed, so a term held as Anemia: compares as Anemia.
            terms.add(((Glossary) word).getTerm().replace(":", ""));
        }
        return terms;
    }

    static List<String> sorted(List<String> list) {
        // Copies before sorting, so the subList, a view over the terms list, is not reordered.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /** Waits for the page's favourite writes (a user is never quicker than them). */
    static void drain(GlossaryLetterFragment page) {
        try {
            ((ExecutorService) page.viewModel.repository.executor).submit(() -> { }).get();
        } catch (Exception e) {
            // A failed or interrupted wait becomes a test failure.
            throw new AssertionError(e);
        }
    }

    static void store(MainActivity activity, int wordId, int categoryId, String createdAt) {
        // Writes through the database's open helper with bound arguments, skipping the app's own
        // favourite code; any later read of word_favorite sees the row.
        QuizDatabase.getInstance(activity).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO word_favorite (word_id, category_id, creation_date_time) VALUES (?, ?, ?)",
                new Object[]{wordId, categoryId, createdAt});
    }
}
