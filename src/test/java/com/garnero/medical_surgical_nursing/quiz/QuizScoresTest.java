/*
 * Robolectric tests for the quiz scores screens. Rows are seeded straight into quiz_details
 * through QuizSteps.db(), then MainActivity is driven through the scores list and attempt details.
 * Each test reads the visible texts of RecyclerView rows to check ranking, cup counts, per-attempt
 * figures and deletion. setUp and tearDown both call AppTests.reset(), so every test starts from
 * the same seven attempts and leaves nothing behind. The class-wide h2000dp qualifier gives a tall
 * screen, and the helper that reads rows waits until every adapter item has a laid-out child.
 */
package com.garnero.medical_surgical_nursing.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J13 quiz scores: the best result of each quiz with its cups, the attempts of one, deleting them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuizScoresTest {
    @Before
    public void setUp() {
        // A test class that ran before may have left the database of its own run open.
        AppTests.reset();
        // Attempts of two chapters, the favourites quiz, a mock test and a quick random test.
        result(1, "Chapter One", "default", 20, 18, "A+", 1);
        // A second, weaker chapter-one attempt (14 of 20). The chapter's row therefore shows 18 as
        // its best score, and its attempts list holds two entries.
        result(1, "Chapter One", "default", 20, 14, "B", 2);
        result(0, "Favorite MCQs", "favorite", 10, 8, "A", 3);
        result(2, "Chapter Two", "default", 20, 10, "C", 4);
        // Two attempts of mock test 1001 score 6 and 4 of 10. Only the mock scores list shows
        // them, with 6.0 as the best.
        result(1001, "Shock and Fluids", "mock", 10, 6, "B", 5);
        result(1001, "Shock and Fluids", "mock", 10, 4, "F", 6);
        // Category -2 marks the quick random test, which, like the mock test, is kept out of the
        // chapter scores list.
        result(-2, "Quick Random Test", "quick", 20, 15, "B", 7);
    }

    @After
    public void tearDown() {
        AppTests.reset();
    }

    /**
     * Inserts one finished attempt in which every question was attempted. Right answers are the
     * truncated score and wrong, skipped and unattempted are zero. The percentage is score / count
     * * 100, so 18 of 20 gives 90.0. Start and finish are always 7m30s apart, and day is appended
     * after a zero, so it must be one digit; it also orders the attempts. The fixed quiz_time 10
     * and negative_marks -0.25 show up later as Minutes and Negative marks.
     */
    private static void result(int category, String title, String type, int count, double score, String grade, int day) {
        QuizSteps.db().execSQL("INSERT INTO quiz_details (category_id, title, category_file_name, quiz_type, is_random_mcqs,"
                + " number_of_questions, quiz_time, negative_marks, difficulty, quiz_start_date_time, quiz_finish_date_time,"
                + " attempted_questions, unattempted_questions, skipped_questions, questions_answered_right,"
                + " questions_answered_wrong, score, percentage, grade) VALUES (?, ?, 'None', ?, 0, ?, 10, -0.25, 'Easy', ?, ?,"
                + " ?, 0, 0, ?, 0, ?, ?, ?)", new Object[]{category, title, type, count, "2024-05-0" + day + "T10:00",
                "2024-05-0" + day + "T10:07:30", count, (int) score, score, score / count * 100, grade});
    }

    /** The visible texts of each row of a list, laid out as the screen shows it. */
    private static List<List<String>> cards(RecyclerView list) {
        // Reading before the child count matches the item count could return a partial list, since
        // rows are bound asynchronously after the fragment appears.
        AppTests.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes its list of visible strings, in on-screen order, so tests can
            // compare labels and values by position.
            out.add(AppTests.texts(list.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void bestResultOfEachQuizOpensItsAttempts() {
        // Try-with-resources closes the activity controller even when an assertion fails.
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            activity.findViewById(R.id.card_home_mcqs).performClick();
            AppTests.idle();
            activity.findViewById(R.id.card_mcqs_scores).performClick();
            QuizTopLevelDetailsFragment scores = (QuizTopLevelDetailsFragment) AppTests.screen(activity);

            // Chapters and favourites, best first, with the count of each cup.
            List<List<String>> best = cards((RecyclerView) scores.binding.q);
            // Only chapters and favourites are listed, ranked by percentage: 90, 80, then 50. Mock
            // 1001 and quick -2 stay out.
            assertEquals(3, best.size());
            // Chapter one's attempts are graded A+ and B, and they show up as one Best and one
            // Silver cup.
            assertEquals(Arrays.asList("#1", "Chapter One", "18.0", "Percentage", "90.0", "20", "Best", "1", "Gold Cups", "0",
                    "Silver Cups", "1", "Bronze Cups", "0"), best.get(0).subList(0, 14));
            assertEquals(Arrays.asList("#2", "Favorite MCQs", "8.0", "Percentage", "80.0", "10"), best.get(1).subList(0, 6));
            assertEquals(Arrays.asList("#3", "Chapter Two", "10.0", "Percentage", "50.0", "20"), best.get(2).subList(0, 6));

            // A row lists every attempt of its quiz, the best score first.
            ((RecyclerView) scores.binding.q).getChildAt(0).performClick();
            // Clicking the top row opens the attempts of chapter one.
            QuizDetailsFragment details = (QuizDetailsFragment) AppTests.screen(activity);
            List<List<String>> attempts = cards(details.binding.recyclerView);
            assertEquals(2, attempts.size());
            List<String> first = attempts.get(0);
            // The best attempt comes first, under the Best label. Wrong 0, Skipped 0 and
            // Unattempted 0 come from the seeded zeros, and Minutes 10 from quiz_time.
            assertEquals(Arrays.asList("Grade:", "Best", "#1", "Chapter One", "Attempted", "20", "Correct", "18", "Wrong", "0",
                    "Skipped", "0", "Total questions", "20", "Unattempted", "0", "Negative marks", "-0.25", "Random MCQs", "No",
                    "Percentage", "90.0", "Minutes", "10", "Score", "18.0"), first.subList(0, 26));
            // The last two texts are the duration, derived from the start and finish times 7m30s
            // apart.
            assertEquals(Arrays.asList("Duration", "00:07:30"), first.subList(first.size() - 2, first.size()));
            // The second attempt's 14 of 20 gives 70.0, and its B grade shows as a Silver Cup.
            assertTrue(attempts.get(1).containsAll(Arrays.asList("Silver Cup", "14.0", "70.0")));
            // The delete button is shown while the quiz has records; the deletion test clicks it.
            assertEquals(View.VISIBLE, details.binding.fab.getVisibility());

            // The mock-test scores, from the card of the mock tests dashboard.
            activity.getOnBackPressedDispatcher().onBackPressed();
            // These two back presses leave the attempts and the scores list, returning to the
            // screen that holds the mock tests card.
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();
            activity.findViewById(R.id.card_mcqs_mock_tests).performClick();
            AppTests.idle();
            ((MockTestsDashboardFragment) AppTests.screen(activity)).binding.q.performClick();
            scores = (QuizTopLevelDetailsFragment) AppTests.screen(activity);
            best = cards((RecyclerView) scores.binding.q);
            // Mock-side scores list only the quick test (15 of 20, 75.0) and mock 1001 (best 6 of
            // 10, 60.0), ranked by percentage.
            assertEquals(2, best.size());
            assertEquals(Arrays.asList("#1", "Quick Random Test", "15.0", "Percentage", "75.0", "20", "Best", "0", "Gold Cups", "0",
                    "Silver Cups", "1", "Bronze Cups", "0"), best.get(0).subList(0, 14));
            assertEquals(Arrays.asList("#2", "Shock and Fluids", "6.0", "Percentage", "60.0", "10", "Best", "0", "Gold Cups", "0",
                    "Silver Cups", "1", "Bronze Cups", "0"), best.get(1).subList(0, 14));
        }
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void attemptsAfterAQuizMarkTheBestOnRowsScrolledInto() {
        // Day 2 adds a second 10-point attempt, and days 3 to 7 add 12 minus day: 9, 8, 7, 6, 5.
        // Together with setUp's 10, chapter two has seven attempts, and the top two tie at 10.
        for (int day = 2; day <= 7; day++) {
            result(2, "Chapter Two", "default", 20, day == 2 ? 10 : 12 - day, "F", day);
        }
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The attempts the summary of a finished quiz opens: 10, 10, 8, 7, 6, 5, 4 points.
            Bundle args = new Bundle();
            // These are the same arguments a finished quiz's summary would pass to open the
            // attempts of chapter two.
            args.putInt("category_id", 2);
            args.putBoolean("is_quiz_completed", true);
            AppTests.navigate(activity, R.id.quizDetailsFragment, args);
            QuizDetailsFragment details = (QuizDetailsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> details.binding.recyclerView.getAdapter() != null);
            // Rows scrolled into view reuse the cards of rows scrolled out.
            for (int position : new int[]{0, 1, 6, 2, 5, 0, 4, 1, 3}) {
                View row = AppTests.row(details.binding.recyclerView, position);
                // Positions 0 and 1 are the two tied 10-point attempts. Both carry the record
                // layout and hide the rank text.
                boolean top = position < 2;
                assertEquals(top ? View.VISIBLE : View.GONE, row.findViewById(R.id.record_top_layout).getVisibility());
                assertEquals(top ? View.GONE : View.VISIBLE, row.findViewById(R.id.rank_text).getVisibility());
            }
        }
    }

    @Test
    public void recordsOfAQuizAreDeletedAfterAConfirm() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // This test goes straight to the scores list by navigation instead of clicking through
            // the home cards.
            AppTests.navigate(activity, R.id.quizTopLevelDetailsFragment, null);
            QuizTopLevelDetailsFragment scores = (QuizTopLevelDetailsFragment) AppTests.screen(activity);
            // Called only to wait until the rows are bound before clicking the first one.
            cards((RecyclerView) scores.binding.q);
            ((RecyclerView) scores.binding.q).getChildAt(0).performClick();
            QuizDetailsFragment details = (QuizDetailsFragment) AppTests.screen(activity);
            cards(details.binding.recyclerView);

            // The delete button must first show a confirmation; nothing is removed until Yes is
            // pressed.
            details.binding.fab.performClick();
            AppTests.idle();
            assertEquals(Arrays.asList("Delete Quiz Records", "Are you sure you want to delete all records for this quiz?", "No", "Yes"),
                    QuizSteps.dialogTexts());
            QuizSteps.button(AlertDialog.BUTTON_NEGATIVE);
            // Pressing No leaves both chapter-one rows in the table.
            assertEquals(2, QuizSteps.rows("SELECT quiz_id FROM quiz_details WHERE category_id = 1").size());

            details.binding.fab.performClick();
            AppTests.idle();
            QuizSteps.button(AlertDialog.BUTTON_POSITIVE);
            assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast());
            // After deletion the empty view replaces the list, so the test waits for that switch.
            AppTests.waitUntil(() -> details.binding.emptyView.getVisibility() == View.VISIBLE);
            assertEquals("No records for this quiz.", ((TextView) details.binding.emptyView).getText().toString());
            assertEquals(View.GONE, details.binding.recyclerView.getVisibility());
            // Only that chapter's records go.
            assertEquals(Arrays.asList(Arrays.asList("0"), Arrays.asList("2"), Arrays.asList("1001"), Arrays.asList("1001"),
                    Arrays.asList("-2")), QuizSteps.rows("SELECT category_id FROM quiz_details ORDER BY quiz_id"));

            // Going back reloads the scores list. With chapter one gone, favourites (80.0) moves
            // to the top, followed by chapter two.
            activity.getOnBackPressedDispatcher().onBackPressed();
            QuizTopLevelDetailsFragment after = (QuizTopLevelDetailsFragment) AppTests.screen(activity);
            List<List<String>> best = cards((RecyclerView) after.binding.q);
            assertEquals(Arrays.asList("Favorite MCQs", "Chapter Two"), Arrays.asList(best.get(0).get(1), best.get(1).get(1)));
        }
    }
}
