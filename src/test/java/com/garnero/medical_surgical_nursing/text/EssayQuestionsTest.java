/*
 * Checks the essay questions of the first chapter. From home, through the Q&A hub and its essay
 * card, a chapter row opens the short-questions destination with the chapter's title and three
 * rows, each holding a question and its answer. Search filters the rows by question text, ignoring
 * case, and an empty query brings all three back.
 */
package com.garnero.medical_surgical_nursing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestionsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J22 essay questions of one chapter, with search. */
@RunWith(RobolectricTestRunner.class)
public class EssayQuestionsTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    /** Home, the Q&A hub, its essay card, then the chapter row. */
    private static void openChapter(MainActivity activity, int position) {
        TextSteps.tap(activity, R.id.card_home_qa);
        TextSteps.tap(activity, R.id.card_qa_essay);
        // The essay chapters are listed in the view with id recycler_view_mcq_category; position
        // counts from 0.
        AppTests.row(activity.findViewById(R.id.recycler_view_mcq_category), position).performClick();
        // Lets the navigation the click started finish before the caller reads the screen.
        AppTests.idle();
    }

    @Test
    public void chapterRowOpensItsEssayQuestions() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            openChapter(activity, 0);
            // The essay list is the shortQuestionsFragment destination, which is checked by id.
            assertEquals(R.id.shortQuestionsFragment, AppTests.destination(activity));
            assertEquals("Health Care Delivery and Evidence-Based Nursing Practice",
                    ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
            RecyclerView list = (RecyclerView) ((ShortQuestionsFragment) AppTests.screen(activity)).binding.recyclerView;
            // Chapter one holds three questions, the same count the empty search restores below.
            assertEquals(3, list.getAdapter().getItemCount());
            // Row 1 carries both its question and its answer among its texts.
            assertTrue(TextSteps.texts(list, 1).contains("List the signs of fluid volume deficit."));
            assertTrue(TextSteps.texts(list, 1).contains(
                    "Thirst, dry mucous membranes, low urine output, a fast pulse, low blood pressure and weight loss."));
        }
    }

    @Test
    public void searchMatchesQuestionsOnly() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            openChapter(activity, 0);
            ShortQuestionsFragment screen = (ShortQuestionsFragment) AppTests.screen(activity);
            RecyclerView list = (RecyclerView) screen.binding.recyclerView;
            // "NURS" in capitals matches two questions, among them "How can the nurse prevent
            // pressure injuries?". Matching ignores case and accepts part of a word.
            TextSteps.search(screen.searchView, list, "NURS", 2);
            assertTrue(TextSteps.texts(list, 1).contains("How can the nurse prevent pressure injuries?"));
            // "pulse" stands in an answer only
            TextSteps.search(screen.searchView, list, "pulse", 0);
            // An empty query restores all three rows.
            TextSteps.search(screen.searchView, list, "", 3);
        }
    }
}
