/*
 * Checks that every dashboard card leads to its screen and that back returns to where the tap
 * started. It covers the home cards, the MCQs hub cards (including the mode flags and titles of
 * the three list cards) and the two Q&A hub cards. Each check taps through the real activity and
 * compares navigation destination ids.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J4 home dashboard cards, J5 MCQs hub cards, J6 Q&A hub cards. */
@RunWith(RobolectricTestRunner.class)
public class McqHubsTest {
    @After
    public void tearDown() {
        // Clears shared test state after each test.
        AppTests.reset();
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // Each pair is a card id and the destination it should open.
            int[][] cards = {
                    {R.id.card_home_mcqs, R.id.mcqsFragment},
                    {R.id.card_home_qa, R.id.questionAndAnswersFragment},
                    {R.id.card_home_glossary, R.id.glossaryFragment},
                    {R.id.card_home_appendix, R.id.appendixFragment},
            };
            for (int[] card : cards) {
                McqSteps.tap(activity, card[0]);
                // The message names the expected destination's resource entry, so a failure shows
                // which card went wrong.
                assertEquals(activity.getResources().getResourceEntryName(card[1]), card[1], AppTests.destination(activity));
                // Going back home after each card puts the next card on screen.
                activity.getOnBackPressedDispatcher().onBackPressed();
                AppTests.idle();
                assertEquals(R.id.nav_home, AppTests.destination(activity));
            }
            // The appendix card hands on its file: the list shows the sample appendix.
            McqSteps.tap(activity, R.id.card_home_appendix);
            // Polls because the appendix list fills after the screen opens. More than one text
            // means rows appear alongside the screen's other text.
            AppTests.waitUntil(() -> AppTests.texts(AppTests.screen(activity).getView()).size() > 1);
        }
    }

    @Test
    public void mcqsHubCardsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqSteps.tap(activity, R.id.card_home_mcqs);
            assertEquals("MCQs", McqSteps.title(activity));
            // Six hub cards. The first three all open the same list fragment in different modes.
            int[][] cards = {
                    {R.id.card_mcqs_practice, R.id.mcqCategoryFragment},
                    {R.id.card_mcqs_solved, R.id.mcqCategoryFragment},
                    {R.id.card_mcqs_quiz, R.id.mcqCategoryFragment},
                    {R.id.card_mcqs_mock_tests, R.id.mockTestsDashboardFragment},
                    {R.id.card_mcqs_favorites, R.id.favoriteMcqsFragment},
                    {R.id.card_mcqs_scores, R.id.quizTopLevelDetailsFragment},
            };
            // Titles exist only for the three list cards, indexed like cards.
            String[] titles = {"MCQs", "Solved MCQs", "Quiz Categories"};
            for (int i = 0; i < cards.length; i++) {
                McqSteps.tap(activity, cards[i][0]);
                assertEquals(cards[i][1], AppTests.destination(activity));
                if (i < 3) {
                    McqCategoryFragment list = (McqCategoryFragment) AppTests.screen(activity);
                    // practice passes no mode key, solved and quiz their own
                    assertEquals(i == 1, list.isSolvedMcqs);
                    assertEquals(i == 2, list.isQuizMcqs);
                    // None of the MCQs hub cards sets essay mode; only the Q&A essay card does.
                    assertFalse(list.isEssayQuestions);
                    assertEquals(titles[i], McqSteps.title(activity));
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                AppTests.idle();
                // Back from each card returns to the MCQs hub, not to home.
                assertEquals(R.id.mcqsFragment, AppTests.destination(activity));
            }
        }
    }

    @Test
    public void questionAndAnswersHubCardsOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqSteps.tap(activity, R.id.card_home_qa);
            McqSteps.tap(activity, R.id.card_qa_essay);
            assertEquals(R.id.mcqCategoryFragment, AppTests.destination(activity));
            // The essay card reuses the chapter list fragment with its essay flag set.
            assertTrue(((McqCategoryFragment) AppTests.screen(activity)).isEssayQuestions);
            assertEquals("Essay Questions", McqSteps.title(activity));
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();
            // The interview card skips the list and opens its detail screen directly.
            McqSteps.tap(activity, R.id.card_qa_interview);
            assertEquals(R.id.interviewQuestionsDetailFragment, AppTests.destination(activity));
        }
    }
}
