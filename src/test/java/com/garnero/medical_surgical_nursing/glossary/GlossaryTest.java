/*
 * Drives the glossary from the home card: the letter tabs and pages, the speak and share buttons
 * on each term, the favourite star and the search box. Each test launches MainActivity, opens page
 * A with open, then finds the page on screen with shown and reads its rows with row and terms.
 * Star taps write word_favorite on the page's repository executor, so stored waits for that
 * executor before it queries the table. The assertions can then compare rows as
 * word_id:category_id in insertion order.
 */
package com.garnero.medical_surgical_nursing.glossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;
import com.google.android.material.tabs.TabLayout;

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

/** J18 glossary: letter pages, speak and share, the favourite star, search. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void glossaryCardOpensTheLetterPages() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            GlossaryLetterFragment page = open(activity);
            assertEquals(R.id.glossaryFragment, AppTests.destination(activity));
            TabLayout tabs = activity.findViewById(R.id.tabs);
            // One tab per letter, A at index 0 and Z at 25, whatever each letter's asset holds.
            assertEquals(26, tabs.getTabCount());
            assertEquals("A", String.valueOf(tabs.getTabAt(0).getText()));
            assertEquals("Z", String.valueOf(tabs.getTabAt(25).getText()));
            // Page A lists each term followed by its definition, Anemia before Aphasia.
            assertEquals(Arrays.asList("Anemia", "A low level of hemoglobin or red blood cells.",
                    "Aphasia", "Loss of the ability to speak or understand language."), AppTests.texts(page.recyclerView));

            // Y has no asset: its page shows the placeholder without the term buttons.
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(24, false);
            // false switches pages without a scroll animation, so shown finds page Y on the next
            // idle.
            GlossaryLetterFragment y = shown(activity);
            assertEquals(Arrays.asList("N/A", "No terms found for this letter!"), AppTests.texts(y.recyclerView));
            // Row 0 is the placeholder, and its star is GONE, so it cannot be favoured.
            assertEquals(View.GONE, row(y, 0).findViewById(R.id.favBtn).getVisibility());
        }
    }

    @Test
    public void termIsSpokenAndShared() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            GlossaryLetterFragment page = open(activity);
            // Row 1 of page A is Aphasia; the shadow records the spoken text instead of producing
            // sound.
            row(page, 1).findViewById(R.id.speakBtn).performClick();
            assertEquals("Aphasia", shadowOf(activity.textToSpeech).getLastSpokenText());

            row(page, 0).findViewById(R.id.shareBtn).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Expected text: the term, a blank line, the definition, a blank line, the reference
            // line, then the store address ending in the package name.
            assertEquals("Anemia\n\nA low level of hemoglobin or red blood cells.\n\nReference: Medical Surgical Nursing app.\n"
                    + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

            // Leaving the app releases the speech engine.
            controller.pause().stop().destroy();
            // The same engine object the activity held must report shutdown after destroy.
            assertTrue(shadowOf(activity.textToSpeech).isShutdown());
        }
    }

    @Test
    public void starFavoursAndUnfavoursATerm() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            open(activity);
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
            GlossaryLetterFragment page = shown(activity);
            ImageView star = row(page, 1).findViewById(R.id.favBtn);
            // Row 1 of B is Bronchospasm, which is not yet a favourite in this test's fresh
            // database.
            assertEquals(R.drawable.star_empty, icon(star));

            star.performClick();
            assertEquals(R.drawable.star_filled, icon(star));
            // The icon swaps at once; stored waits for the write, after which the table holds one
            // row, 2:2.
            assertEquals(Collections.singletonList("2:2"), stored(page));
            star.performClick();
            assertEquals(R.drawable.star_empty, icon(star));
            // A second tap deletes that row rather than adding another.
            assertEquals(Collections.emptyList(), stored(page));

            // Back from favourite words, the page is built again from word_favorite on the same tab.
            star.performClick();
            // A third tap stores the word again; stored is called here only to wait for that
            // write.
            stored(page);
            activity.findViewById(R.id.fab_search).performClick();
            AppTests.idle();
            // Back returns to the glossary, which builds its pages again.
            activity.getOnBackPressedDispatcher().onBackPressed();
            GlossaryLetterFragment again = shown(activity);
            // The pager comes back on tab 1, not on A.
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(Arrays.asList("Bradycardia", "Bronchospasm"), terms(again));
            // Bradycardia stays empty while Bronchospasm shows filled, read back from the table.
            assertEquals(R.drawable.star_empty, icon(row(again, 0).findViewById(R.id.favBtn)));
            assertEquals(R.drawable.star_filled, icon(row(again, 1).findViewById(R.id.favBtn)));
        }
    }

    @Test
    public void starGivenOnOnePageShowsOnTheNextPage() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            GlossaryLetterFragment a = open(activity);
            row(a, 1).findViewById(R.id.favBtn).performClick();
            // Called only to wait for the write before the tab changes.
            stored(a);
            // Page B was built beside A before the star; a search there jumps back to A's words.
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
            GlossaryLetterFragment b = shown(activity);
            // A query starting with a shows the A words on page B.
            b.searchView.setQuery("a", false);
            AppTests.waitUntil(() -> terms(b).contains("Aphasia"));
            // Aphasia shows filled on B, although B was built before the star was given.
            assertEquals(R.drawable.star_filled, icon(row(b, 1).findViewById(R.id.favBtn)));

            // So a tap takes the star away instead of storing the word twice.
            row(b, 1).findViewById(R.id.favBtn).performClick();
            assertEquals(Collections.emptyList(), stored(b));
        }
    }

    @Test
    public void searchJumpsToTheLetterOfItsFirstCharacter() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            GlossaryLetterFragment page = open(activity);
            page.searchView.setQuery("b", false);
            // The query's first character picks the letter; waitUntil covers the filter finishing
            // later.
            AppTests.waitUntil(() -> terms(page).contains("Bradycardia"));
            assertEquals(Arrays.asList("Bradycardia", "Bronchospasm"), terms(page));
            // A longer query narrows within that letter, so bro keeps only Bronchospasm.
            page.searchView.setQuery("bro", false);
            AppTests.waitUntil(() -> terms(page).size() == 1);
            assertEquals(Collections.singletonList("Bronchospasm"), terms(page));

            page.searchView.setQuery("Zy", false);
            // Zy leaves one term under Z, Zygote.
            AppTests.waitUntil(() -> terms(page).equals(Collections.singletonList("Zygote")));
            // Y has no words, so a search that starts with it finds nothing.
            page.searchView.setQuery("y", false);
            AppTests.waitUntil(() -> terms(page).isEmpty());
        }
    }

    /** Home, then the glossary card; returns page A once its words are shown. */
    static GlossaryLetterFragment open(MainActivity activity) {
        // Home must be showing, because the card is looked up on the activity.
        activity.findViewById(R.id.card_home_glossary).performClick();
        return shown(activity);
    }

    /** The page on screen, once its list is built. */
    static GlossaryLetterFragment shown(MainActivity activity) {
        AppTests.idle();
        for (Fragment fragment : AppTests.screen(activity).getChildFragmentManager().getFragments()) {
            // Both flags must hold, and the first of the pager's children to meet them is
            // returned.
            if (fragment.isMenuVisible() && fragment.isResumed()) {
                GlossaryLetterFragment page = (GlossaryLetterFragment) fragment;
                // Also waits for an adapter and a laid-out row, so row and terms have something to
                // read.
                AppTests.waitUntil(() -> page.recyclerView.getAdapter() != null && page.recyclerView.getChildCount() > 0);
                return page;
            }
        }
        throw new AssertionError("no glossary page shown");
    }

    static View row(GlossaryLetterFragment page, int position) {
        AppTests.idle();
        // No measure fallback here, unlike AppTests.row: a position that is not laid out gives a
        // null holder and a NullPointerException.
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static int icon(View star) {
        // Reports the resource id the drawable was made from, for comparison with star_empty and
        // star_filled.
        return shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId();
    }

    static List<String> terms(GlossaryLetterFragment page) {
        List<String> terms = new ArrayList<>();
        // Reads laid-out children in child order, so only rows on screen are counted, unlike the
        // adapter read in the favourite words test.
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            terms.add(((TextView) page.recyclerView.getChildAt(i).findViewById(R.id.termTxt)).getText().toString());
        }
        return terms;
    }

    /** The word_favorite rows as "word_id:category_id", once the page's writes are done. */
    static List<String> stored(GlossaryLetterFragment page) {
        try {
            ((ExecutorService) page.viewModel.repository.executor).submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = QuizDatabase.getInstance(page.requireContext()).getOpenHelper().getReadableDatabase()
                .query("SELECT word_id, category_id FROM word_favorite ORDER BY id")) {
            while (cursor.moveToNext()) {
                // Each row becomes word_id:category_id, so word 2 in category 2 gives 2:2.
                rows.add(cursor.getInt(0) + ":" + cursor.getInt(1));
            }
        }
        return rows;
    }
}
