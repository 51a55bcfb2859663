/*
 * Robolectric tests of building a mock test. Dashboard button binding.o opens the chapter list,
 * and a chapter opens MockTestQuestionsFragment, where check-box ticks are recorded in
 * mockTestViewModel (selections, answeredCount, categories). nextButton shows a per-chapter
 * summary dialog, and previousButton moves on to SaveMockTestFragment. That screen validates the
 * title and the question count, then writes a mock_test row plus one mock_test_questions row per
 * tick. PremiumChecker.setPremium toggles the paid state, which gates ticking, going to the save
 * screen and saving. The helpers are static and package-visible, and each assumes the screen it
 * casts to is the current one.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.adapter.McqViewHolder;

/** J16: a new mock test from ticked questions, its summary and the save screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class CreateMockTestTest {
    /**
     * Titles shown for chapter positions 0 and 1, both in the title bar and at the start of each
     * summary row.
     */
    private static final String CHAPTER_1 = "Health Care Delivery and Evidence-Based Nursing Practice";
    private static final String CHAPTER_2 = "Community-Based Nursing Practice";

    @After
    public void tearDown() {
        AppTests.reset();
    }

    /** Dashboard, create card, then the chapter at the position. */
    static MockTestQuestionsFragment openChapter(MainActivity activity, int position) {
        // Must be called while the chapter list is the current screen. The holder at the position
        // is tapped and the questions screen is returned.
        CreateMockTestFragment create = (CreateMockTestFragment) AppTests.screen(activity);
        MockSteps.tap(MockSteps.holder(create.binding.recyclerView, position).itemView);
        assertEquals(R.id.mockTestQuestionsFragment, AppTests.destination(activity));
        return (MockTestQuestionsFragment) AppTests.screen(activity);
    }

    static McqViewHolder question(MockTestQuestionsFragment screen, int position) {
        return (McqViewHolder) MockSteps.holder(screen.binding.recyclerView, position);
    }

    /** Taps the question's check box and waits until the count row shows the new total. */
    static void tick(MockTestQuestionsFragment screen, int position, int total) {
        MockSteps.tap(question(screen, position).binding.checkBox);
        // Integer.valueOf(total).equals(...) compares without unboxing, so a count that has not
        // been published yet (null) just keeps the wait going instead of throwing.
        AppTests.waitUntil(() -> Integer.valueOf(total).equals(screen.mockTestViewModel.answeredCount.getValue()));
    }

    private static void back(MainActivity activity) {
        // Idles so the back-stack pop finishes before the caller reads the current screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTests.idle();
    }

    private static void save(SaveMockTestFragment screen, String title) {
        screen.binding.titleEditText.setText(title);
        // Clears old toasts before the tap, so the latest toast belongs to this save attempt and
        // is null if the save shows none.
        ShadowToast.reset();
        MockSteps.tap(screen.binding.button);
    }

    @Test
    public void createsAMockTestFromTickedQuestions() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            MockSteps.tap(MockSteps.openDashboard(activity).binding.o);
            assertEquals(R.id.createMockTestFragment, AppTests.destination(activity));
            CreateMockTestFragment create = (CreateMockTestFragment) AppTests.screen(activity);
            // The list has 73 chapters, and the count row stays hidden until something is ticked.
            assertEquals(73, create.adapter.getItemCount());
            assertEquals(View.GONE, create.binding.countContainer.getVisibility());

            MockTestQuestionsFragment questions = openChapter(activity, 0);
            assertEquals(CHAPTER_1, MockSteps.title(activity));
            assertEquals(24, questions.adapter.getItemCount());

            // Unpaid, a tick is undone and nothing is recorded.
            MockSteps.tap(question(questions, 0).binding.checkBox);
            // Settles for a while so the unpaid undo has run before the check box is read.
            AppTests.settle(200);
            assertFalse(question(questions, 0).binding.checkBox.isChecked());
            assertTrue(questions.mockTestViewModel.selections.isEmpty());

            PremiumChecker.setPremium(true);
            List<Integer> ticked = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                tick(questions, i, i + 1);
                // Keeps the ids of the ticked questions, in adapter order, to compare later with
                // the stored link rows.
                ticked.add(((McqQuestion) questions.adapter.items.get(i)).getId());
            }
            assertEquals("9", questions.binding.countText.getText().toString());

            // A tap on the question shows its choices; search narrows the questions.
            MockSteps.tap(question(questions, 0).binding.questionText);
            assertEquals(View.VISIBLE, question(questions, 0).binding.noteText.getVisibility());
            assertTrue(question(questions, 0).binding.noteText.getText().toString().startsWith("(A) "));
            // Takes the third word of question 6 as the query. The wait needs fewer than 24
            // results, so the word must not appear in every question, and every remaining item
            // must contain it regardless of case.
            String word = ((McqQuestion) questions.adapter.items.get(5)).getQuestionText().split(" ")[2];
            questions.searchView.setQuery(word, false);
            AppTests.waitUntil(() -> questions.adapter.getItemCount() < 24);
            for (Object item : questions.adapter.items) {
                assertTrue(((McqQuestion) item).getQuestionText().toLowerCase().contains(word.toLowerCase()));
            }
            questions.searchView.setQuery("", false);
            AppTests.waitUntil(() -> questions.adapter.getItemCount() == 24);

            MockSteps.tap(questions.binding.nextButton);
            // With one chapter holding all nine ticks, the summary row reads 9 and 100.00% (9 of
            // 9).
            assertEquals(Collections.singletonList(CHAPTER_1 + " 9 100.00%"), MockSteps.summaryRows());
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);

            // Going on to the save screen is paid; there nine questions are not enough.
            PremiumChecker.setPremium(false);
            // While unpaid, previousButton leaves the user on the questions screen. Once paid, the
            // same tap reaches the save screen.
            MockSteps.tap(questions.binding.previousButton);
            assertEquals(R.id.mockTestQuestionsFragment, AppTests.destination(activity));
            PremiumChecker.setPremium(true);
            MockSteps.tap(questions.binding.previousButton);
            assertEquals(R.id.saveMockTestFragment, AppTests.destination(activity));
            SaveMockTestFragment saveScreen = (SaveMockTestFragment) AppTests.screen(activity);
            save(saveScreen, "Week one test");
            // Nine ticks is one short of the minimum of ten, so the save is refused before the
            // title is used.
            assertEquals("Select at least 10 questions!", ShadowToast.getTextOfLatestToast());
            back(activity);

            // After going back, the screen is read again. tick(again, 9, 10) expects the total to
            // move from 9 to 10, so the earlier ticks are still kept in the view model.
            MockTestQuestionsFragment again = (MockTestQuestionsFragment) AppTests.screen(activity);
            tick(again, 9, 10);
            ticked.add(((McqQuestion) again.adapter.items.get(9)).getId());
            MockSteps.tap(again.binding.previousButton);
            SaveMockTestFragment saving = (SaveMockTestFragment) AppTests.screen(activity);
            // A title of only spaces counts as empty. "  abc " is refused as too short even though
            // it is 6 characters long, because the length is judged on the trimmed "abc" (3
            // characters).
            save(saving, "   ");
            assertEquals("Title field cannot be empty!", ShadowToast.getTextOfLatestToast());
            save(saving, "  abc ");
            assertEquals("Title must be minimum 5 characters in length!", ShadowToast.getTextOfLatestToast());
            // Unpaid, Save does nothing at all.
            PremiumChecker.setPremium(false);
            save(saving, "Week one test");
            AppTests.settle(300);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNull(MockSteps.alertMessage());
            // The unpaid save wrote no mock_test row.
            assertTrue(MockSteps.rows(activity, "SELECT * FROM mock_test").isEmpty());

            PremiumChecker.setPremium(true);
            // The surrounding spaces are dropped: the stored title below is "Week one test".
            save(saving, " Week one test ");
            AppTests.waitUntil(() -> "Mock Test Created Successfully!".equals(MockSteps.alertMessage()));
            // Waits on the link rows on its own instead of assuming they all exist once the
            // success alert is shown.
            AppTests.waitUntil(() -> MockSteps.rows(activity, "SELECT mock_test_id FROM mock_test_questions").size() == 10);
            // With the table empty, the first test is given mock_test_category_id 1001 and
            // total_questions 10.
            assertEquals(Collections.singletonList("1001|Week one test|10"), MockSteps.rows(activity,
                    "SELECT mock_test_category_id, mock_test_title, total_questions FROM mock_test"));
            List<String> links = new ArrayList<>();
            // Each expected link row is category 1 (the first chapter), the question id and test
            // 1001. Because the query sorts by question_id, the comparison relies on the ticked
            // ids already being in ascending order.
            for (int id : ticked) {
                links.add("1|" + id + "|1001");
            }
            assertEquals(links, MockSteps.rows(activity,
                    "SELECT category_id, question_id, mock_test_id FROM mock_test_questions ORDER BY question_id"));

            // Accepting the alert goes to the mock test list, where the new title appears once it
            // has loaded.
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(R.id.mockTestsFragment, AppTests.destination(activity));
            AppTests.waitUntil(() -> AppTests.texts(AppTests.screen(activity).requireView()).contains("Week one test"));
        }
    }

    @Test
    public void summaryCountsEachChapterAgainstThePublishedTotal() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            PremiumChecker.setPremium(true);
            MockSteps.tap(MockSteps.openDashboard(activity).binding.o);
            MockTestQuestionsFragment first = openChapter(activity, 0);
            // The summary thread starts when the per-chapter counts are published and divides by
            // the total: by then the total must already count the new tick.
            List<Object> totals = new ArrayList<>();
            Observer<Object> probe = counts -> totals.add(first.mockTestViewModel.answeredCount.getValue());
            // observeForever has no lifecycle owner, so the probe is removed by hand as soon as
            // the tick has been seen.
            first.mockTestViewModel.categoryAnswerCountsLive.observeForever(probe);
            tick(first, 0, 1);
            first.mockTestViewModel.categoryAnswerCountsLive.removeObserver(probe);
            assertEquals(Integer.valueOf(1), totals.get(totals.size() - 1));

            back(activity);
            MockTestQuestionsFragment second = openChapter(activity, 1);
            // The second chapter's tick brings the total to 2, so the count is shared across
            // chapters and not kept per screen.
            tick(second, 0, 2);
            // Waits until both chapters are listed in categories, because the summary is built
            // from them.
            AppTests.waitUntil(() -> second.mockTestViewModel.categories.size() == 2);
            MockSteps.tap(second.binding.nextButton);
            // Each chapter holds 1 of the 2 ticks, so each row reads 50.00%.
            assertEquals(Arrays.asList(CHAPTER_1 + " 1 50.00%", CHAPTER_2 + " 1 50.00%"), MockSteps.summaryRows());
        }
    }

    @Test
    public void aNewTestIsNumberedOneAboveTheHighest() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // Adds an earlier test numbered 1005 straight into the database, so the next number
            // must be 1006 and not the 1001 used for an empty table.
            MockSteps.db(activity).execSQL("INSERT INTO mock_test (mock_test_category_id, mock_test_title, total_questions,"
                    + " creation_date_time) VALUES (1005, 'Old test', 10, '2024-03-05T10:15:30')");
            PremiumChecker.setPremium(true);
            MockSteps.tap(MockSteps.openDashboard(activity).binding.o);
            MockTestQuestionsFragment questions = openChapter(activity, 0);
            for (int i = 0; i < 10; i++) {
                tick(questions, i, i + 1);
            }
            MockSteps.tap(questions.binding.previousButton);
            save((SaveMockTestFragment) AppTests.screen(activity), "Week two test");
            AppTests.waitUntil(() -> "Mock Test Created Successfully!".equals(MockSteps.alertMessage()));
            // Waits for all ten link rows to point at 1006 before the test rows are checked.
            AppTests.waitUntil(() -> MockSteps.rows(activity, "SELECT mock_test_id FROM mock_test_questions WHERE mock_test_id = 1006").size() == 10);
            assertEquals(Arrays.asList("1005|Old test", "1006|Week two test"),
                    MockSteps.rows(activity, "SELECT mock_test_category_id, mock_test_title FROM mock_test ORDER BY id"));
        }
    }
}
