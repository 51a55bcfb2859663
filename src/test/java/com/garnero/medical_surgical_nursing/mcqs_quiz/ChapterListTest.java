/*
 * Drives the chapter list screen through the real activity under Robolectric. Each test launches
 * MainActivity and reaches the list by tapping the home and MCQs hub cards. It then taps rows and
 * reads the navigation destination and the arguments the next screen received. The tests cover row
 * content, the argument keys each mode (practice, solved, quiz, essay) hands on, the premium gate
 * that keeps rows from the fourth onward on the list while unpaid, and search filtering with a
 * highlighted match.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.PremiumChecker;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.mcq.ui.ChapterViewHolder;

/** J7 chapter list: rows, the mode flags' targets, the premium gate, search. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    @After
    public void tearDown() {
        // Runs after every test. The gate test assumes it starts unpaid, and other tests switch
        // premium on partway through.
        AppTests.reset();
    }

    /**
     * Taps the MCQs home card and then the given hub card. It casts the resulting screen to
     * McqCategoryFragment, so it only suits the cards that land on the chapter list (practice,
     * solved, quiz); any other card ends in a ClassCastException.
     */
    private static McqCategoryFragment openList(MainActivity activity, int card) {
        McqSteps.openMcqsCard(activity, card);
        return (McqCategoryFragment) AppTests.screen(activity);
    }

    @Test
    public void practiceListShowsNumberedChaptersAndOpensOne() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqCategoryFragment list = openList(activity, R.id.card_mcqs_practice);
            // The practice list holds 73 chapters. The search test later expects the same 73 back
            // once its query is cleared.
            assertEquals(73, list.adapter.getItemCount());
            // Row numbers are shown 1-based, so position 1 is the second chapter and displays "2".
            ChapterViewHolder row = (ChapterViewHolder) list.recyclerView.getChildViewHolder(AppTests.row(list.recyclerView, 1));
            assertEquals("2", row.numberView.getText().toString());
            assertEquals("Community-Based Nursing Practice", row.titleView.getText().toString());
            // An alpha of 0xFF means the row's colour swatch is drawn fully opaque.
            assertEquals(0xFF, ((ColorDrawable) row.colorView.getBackground()).getAlpha());

            row.itemView.performClick();
            // Lets navigation settle before the destination and arguments are read.
            AppTests.idle();
            assertEquals(R.id.mcqsPracticeFragment, AppTests.destination(activity));
            Bundle args = AppTests.screen(activity).getArguments();
            // The id is the position plus one, and the file name is built from it. Position 1
            // gives id 2 and "ch2.txt".
            assertEquals(2, args.getInt("category_id"));
            assertEquals("ch2.txt", args.getString("mcq_chapter_file_name"));
            // The chapter title becomes the toolbar title of the practice screen.
            assertEquals("Community-Based Nursing Practice", McqSteps.title(activity));
        }
    }

    @Test
    public void eachModeOpensItsOwnScreen() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // In solved mode the first row opens the solved screen with "ch1.txt", under the same
            // file-name key practice uses.
            McqSteps.tapRow(openList(activity, R.id.card_mcqs_solved).recyclerView, 0);
            assertEquals(R.id.solvedMcqsFragment, AppTests.destination(activity));
            assertEquals("ch1.txt", AppTests.screen(activity).getArguments().getString("mcq_chapter_file_name"));
            // Two back presses are needed: from the solved screen to the list, then from the list
            // to the MCQs hub, where the quiz card can be found.
            activity.getOnBackPressedDispatcher().onBackPressed();
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();

            McqSteps.tap(activity, R.id.card_mcqs_quiz);
            // Position 2 is chapter 3. Quiz mode hands on the id and the chapter name, not a file
            // name.
            McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, 2);
            assertEquals(R.id.quizSettingsFragment, AppTests.destination(activity));
            Bundle quiz = AppTests.screen(activity).getArguments();
            assertEquals(3, quiz.getInt("category_id"));
            assertEquals("Critical Thinking, Ethical Decision Making and the Nursing Process", quiz.getString("category_name"));
            // Three back presses: quiz settings to list, list to hub, hub to home, as the nav_home
            // check confirms.
            activity.getOnBackPressedDispatcher().onBackPressed();
            activity.getOnBackPressedDispatcher().onBackPressed();
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();
            assertEquals(R.id.nav_home, AppTests.destination(activity));

            // The Q&A hub's essay card opens the same list fragment in essay mode.
            McqSteps.tap(activity, R.id.card_home_qa);
            McqSteps.tap(activity, R.id.card_qa_essay);
            McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, 0);
            assertEquals(R.id.shortQuestionsFragment, AppTests.destination(activity));
            // Essay mode passes the chapter file under its own key, short_question_file_name.
            assertEquals("ch1.txt", AppTests.screen(activity).getArguments().getString("short_question_file_name"));
        }
    }

    @Test
    public void chaptersAboveThreeOpenOnlyWhenPaid() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqCategoryFragment list = openList(activity, R.id.card_mcqs_practice);
            // Position 3 is chapter 4. While unpaid the tap leaves the destination on the list,
            // and so does the last row (position 72, chapter 73).
            McqSteps.tapRow(list.recyclerView, 3);
            assertEquals(R.id.mcqCategoryFragment, AppTests.destination(activity));
            McqSteps.tapRow(list.recyclerView, 72);
            assertEquals(R.id.mcqCategoryFragment, AppTests.destination(activity));
            // Chapter 3 still opens, so the gate starts above chapter three.
            McqSteps.tapRow(list.recyclerView, 2);
            assertEquals(R.id.mcqsPracticeFragment, AppTests.destination(activity));
            assertEquals(3, AppTests.screen(activity).getArguments().getInt("category_id"));
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();

            PremiumChecker.setPremium(true);
            // The screen is fetched again instead of reusing the earlier reference, since coming
            // back may give a new fragment or view.
            list = (McqCategoryFragment) AppTests.screen(activity);
            // With premium on, the same position 3 that was blocked now opens chapter 4.
            McqSteps.tapRow(list.recyclerView, 3);
            assertEquals(R.id.mcqsPracticeFragment, AppTests.destination(activity));
            assertEquals(4, AppTests.screen(activity).getArguments().getInt("category_id"));
        }
    }

    @Test
    public void searchFiltersHighlightsAndOpensTheMatch() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqCategoryFragment list = openList(activity, R.id.card_mcqs_practice);
            // Passing false filters without submitting the query. waitUntil polls until the
            // adapter holds 10 matches, so the test does not depend on when the filter result
            // lands.
            list.searchView.setQuery("nursing", false);
            AppTests.waitUntil(() -> list.adapter.getItemCount() == 10);

            ChapterViewHolder first = (ChapterViewHolder) list.recyclerView.getChildViewHolder(AppTests.row(list.recyclerView, 0));
            Spanned title = (Spanned) first.titleView.getText();
            assertEquals("Health Care Delivery and Evidence-Based Nursing Practice", title.toString());
            // The lower-case query matches the capitalised "Nursing", and that word is the only
            // span in the title.
            ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals("Nursing", title.subSequence(title.getSpanStart(spans[0]), title.getSpanEnd(spans[0])).toString());
            // The highlight colour, compared as a full ARGB int.
            assertEquals(0xFFFFEB3B, spans[0].getForegroundColor());

            // Rows are numbered by position; a tap opens the chapter now at that row.
            ChapterViewHolder second = (ChapterViewHolder) list.recyclerView.getChildViewHolder(AppTests.row(list.recyclerView, 1));
            assertEquals("2", second.numberView.getText().toString());
            // Position 3 of the filtered list is chapter 7. The gate goes by the chapter id, not
            // by the filtered position, so this tap stays on the list.
            McqSteps.tapRow(list.recyclerView, 3);
            assertEquals("overview of transcultural nursing is chapter 7: gated", R.id.mcqCategoryFragment, AppTests.destination(activity));

            // An empty query brings back all 73 chapters.
            list.searchView.setQuery("", false);
            AppTests.waitUntil(() -> list.adapter.getItemCount() == 73);
            // A query with no match leaves the adapter empty rather than falling back to the full
            // list.
            list.searchView.setQuery("no such chapter", false);
            AppTests.waitUntil(() -> list.adapter.getItemCount() == 0);
            // "ETHICAL" in capitals still finds the one chapter whose title contains it. That
            // chapter is 3, which opens even though it sits at position 0.
            list.searchView.setQuery("ETHICAL", false);
            AppTests.waitUntil(() -> list.adapter.getItemCount() == 1);
            McqSteps.tapRow(list.recyclerView, 0);
            assertEquals(R.id.mcqsPracticeFragment, AppTests.destination(activity));
            assertEquals(3, AppTests.screen(activity).getArguments().getInt("category_id"));
        }
    }
}
