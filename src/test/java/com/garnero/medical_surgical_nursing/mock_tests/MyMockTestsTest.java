/*
 * Covers the list of saved mock tests: its rows and their texts, the unpaid lock on opening,
 * editing and deleting, an edit that changes a test's questions and title, and deletes down to the
 * empty screen. seed writes two tests straight into the database before the list opens. The checks
 * then read mock_test, mock_test_questions and quiz_details back through MockSteps.rows, so each
 * step in the UI is matched against what the three tables hold. The tables are tied together by
 * the test's mock_test_category_id, which appears as mock_test_id in the question links and as
 * category_id in the quiz records.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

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

import app.adapter.MockTestViewHolder;

/** J17 (and J16 in edit mode): the saved mock tests; open, edit and delete keep the tables in step. */
@RunWith(RobolectricTestRunner.class)
public class MyMockTestsTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    /** Two saved tests, 1001 over chapter 1 and 1002 over chapter 2, each with one quiz record. */
    private static void seed(MainActivity activity) {
        SupportSQLiteDatabase db = MockSteps.db(activity);
        // Each entry holds the id stored in mock_test_category_id, the title, and the chapter that
        // its ten questions come from.
        Object[][] tests = {{1001, "Week one test", 1}, {1002, "Week two test", 2}};
        for (Object[] test : tests) {
            db.execSQL("INSERT INTO mock_test (mock_test_category_id, mock_test_title, total_questions, creation_date_time) VALUES (?, ?, 10, ?)",
                    new Object[]{test[0], test[1], "2024-03-05T10:15:30"});
            // Questions 1 to 10 of the chapter, giving the ten links that match total_questions of
            // 10.
            for (int question = 1; question <= 10; question++) {
                db.execSQL("INSERT INTO mock_test_questions (category_id, question_id, mock_test_id) VALUES (?, ?, ?)",
                        new Object[]{test[2], question, test[0]});
            }
            // One record per test, with 7 right and 3 wrong out of 10, keyed by the test's id in
            // category_id so that edit and delete have a record to rename or remove.
            db.execSQL("INSERT INTO quiz_details (category_id, title, is_random_mcqs, number_of_questions, quiz_time, negative_marks, attempted_questions, unattempted_questions, skipped_questions, questions_answered_right, questions_answered_wrong, score, percentage) VALUES (?, ?, 0, 10, 10, 0, 10, 0, 0, 7, 3, 7, 70)",
                    new Object[]{test[0], test[1]});
        }
    }

    private static MockTestsFragment open(MainActivity activity) {
        // seed must run before the list opens, so that the list loads its rows.
        seed(activity);
        MockSteps.tap(MockSteps.openDashboard(activity).binding.t);
        assertEquals(R.id.mockTestsFragment, AppTests.destination(activity));
        MockTestsFragment screen = (MockTestsFragment) AppTests.screen(activity);
        // tests stays null until the list has loaded, so rows are read only after this wait.
        AppTests.waitUntil(() -> screen.tests != null);
        return screen;
    }

    private static MockTestViewHolder row(MockTestsFragment screen, int position) {
        return (MockTestViewHolder) MockSteps.holder(screen.binding.recyclerView, position);
    }

    private static List<String> table(MainActivity activity, String sql) {
        return MockSteps.rows(activity, sql);
    }

    @Test
    public void savedTestsOpenAndEdit() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            MockTestsFragment screen = open(activity);
            List<String> first = AppTests.texts(row(screen, 0).itemView);
            // A row's texts are its position, title, creation time and question count, in that
            // order.
            assertEquals(Arrays.asList("1", "Week one test", "10"), Arrays.asList(first.get(0), first.get(1), first.get(3)));
            // Only the start of the formatted time is fixed, so any text after it does not matter.
            assertTrue(first.get(2).startsWith("Tue, 5 Mar 2024 10:15:30"));
            assertEquals("Week two test", AppTests.texts(row(screen, 1).itemView).get(1));

            // Unpaid, open, edit and delete do nothing.
            MockSteps.tap(row(screen, 0).binding.title);
            MockSteps.tap(row(screen, 0).binding.options);
            MockSteps.tap(row(screen, 0).binding.image);
            assertEquals(R.id.mockTestsFragment, AppTests.destination(activity));
            // No alert is showing, so the delete tap on image opened no confirmation.
            assertNull(MockSteps.alertMessage());

            PremiumChecker.setPremium(true);
            MockSteps.tap(row(screen, 0).binding.title);
            // With paid status, a tap on the title opens the quiz settings of that test.
            assertEquals(R.id.quizSettingsFragment, AppTests.destination(activity));
            AppTests.waitUntil(() -> {
                List<String> settings = AppTests.texts(AppTests.screen(activity).requireView());
                return settings.contains("Week one test") && "10".equals(settings.get(settings.indexOf("Total MCQs") + 1));
            });
            // Back returns to the list as a new fragment instance, so it is fetched again and
            // waited on.
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();

            // Edit: the stored questions come back ticked; one out, two in, a new title.
            MockTestsFragment list = (MockTestsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> list.tests != null);
            MockSteps.tap(row(list, 0).binding.options);
            assertEquals(R.id.createMockTestFragment, AppTests.destination(activity));
            CreateMockTestFragment edit = (CreateMockTestFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> "10".equals(edit.binding.countText.getText().toString()));
            assertEquals("Edit: Week one test", MockSteps.title(activity));
            // One chapter is selected: the one the stored questions belong to.
            AppTests.waitUntil(() -> edit.mockTestViewModel.categories.size() == 1);
            // buttonCreate first shows the selection summary, here one chapter with 10 picks
            // making up 100.00% of them.
            MockSteps.tap(edit.binding.buttonCreate);
            assertEquals(Collections.singletonList("Health Care Delivery and Evidence-Based Nursing Practice 10 100.00%"),
                    MockSteps.summaryRows());
            // Positive on the summary goes on to the questions;
            // CreateMockTestTest.openChapter(activity, 0) then yields the question list of the
            // first chapter.
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            MockTestQuestionsFragment questions = CreateMockTestTest.openChapter(activity, 0);
            // Questions 1 to 10 (positions 0 to 9) come back ticked while 11 and 12 do not,
            // matching the ten seeded links.
            for (int i = 0; i < 12; i++) {
                assertEquals("question " + (i + 1), i < 10, CreateMockTestTest.question(questions, i).binding.checkBox.isChecked());
            }
            // After these three ticks the stored links are questions 2 to 12: question 1 is out
            // and 11 and 12 are in, 11 questions in all.
            CreateMockTestTest.tick(questions, 0, 9);
            CreateMockTestTest.tick(questions, 10, 10);
            CreateMockTestTest.tick(questions, 11, 11);
            MockSteps.tap(questions.binding.previousButton);
            SaveMockTestFragment save = (SaveMockTestFragment) AppTests.screen(activity);
            // The save screen starts with the stored title.
            assertEquals("Week one test", save.binding.titleEditText.getText().toString());
            save.binding.titleEditText.setText("Week one edited");
            MockSteps.tap(save.binding.button);
            assertEquals("Mock test edited successfully!", MockSteps.alertMessage());

            List<String> links = new ArrayList<>();
            // The expected links are category 1 with questions 2 to 12, each written as
            // category_id|question_id.
            for (int question = 2; question <= 12; question++) {
                links.add("1|" + question);
            }
            AppTests.waitUntil(() -> table(activity, "SELECT category_id, question_id FROM mock_test_questions WHERE mock_test_id = 1001 ORDER BY question_id").equals(links));
            // The row of 1001 keeps its id and its place and now holds the new title and 11
            // questions, while 1002 is unchanged.
            AppTests.waitUntil(() -> table(activity, "SELECT mock_test_category_id, mock_test_title, total_questions FROM mock_test ORDER BY id")
                    .equals(Arrays.asList("1001|Week one edited|11", "1002|Week two test|10")));
            // The quiz record of 1001 takes the new title as well.
            AppTests.waitUntil(() -> table(activity, "SELECT category_id, title FROM quiz_details ORDER BY category_id")
                    .equals(Arrays.asList("1001|Week one edited", "1002|Week two test")));
            // The other test's ten links are left alone.
            assertEquals(10, table(activity, "SELECT id FROM mock_test_questions WHERE mock_test_id = 1002 AND category_id = 2").size());

            // Positive on the success alert goes back to the list, which reloads with the new
            // title and count.
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(R.id.mockTestsFragment, AppTests.destination(activity));
            MockTestsFragment after = (MockTestsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> after.tests != null && "Week one edited".equals(AppTests.texts(row(after, 0).itemView).get(1)));
            assertEquals("11", AppTests.texts(row(after, 0).itemView).get(3));
        }
    }

    @Test
    public void deleteRemovesTheTestItsQuestionsAndItsRecords() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            MockTestsFragment screen = open(activity);
            PremiumChecker.setPremium(true);

            MockSteps.tap(row(screen, 0).binding.image);
            assertEquals("Are you sure, you want to delete the mock test \"Week one test\" and all of its related quiz scores/reports?",
                    MockSteps.alertMessage());
            // Negative keeps the test, so both mock_test rows are still there after settling.
            MockSteps.alertButton(DialogInterface.BUTTON_NEGATIVE);
            AppTests.settle(200);
            assertEquals(2, table(activity, "SELECT id FROM mock_test").size());

            MockSteps.tap(row(screen, 0).binding.image);
            // Clearing earlier toasts makes the latest toast the one this delete shows.
            ShadowToast.reset();
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Mock test deleted successfully!", ShadowToast.getTextOfLatestToast());
            // Once tests holds one entry, all three tables are checked for the loss of every row
            // of 1001.
            AppTests.waitUntil(() -> screen.tests.size() == 1);
            assertEquals(Collections.singletonList("1002"), table(activity, "SELECT mock_test_category_id FROM mock_test"));
            assertEquals(Collections.singletonList("1002"), table(activity, "SELECT DISTINCT mock_test_id FROM mock_test_questions"));
            assertEquals(Collections.singletonList("1002"), table(activity, "SELECT category_id FROM quiz_details"));
            // The remaining test has moved up to position 0.
            assertEquals("Week two test", AppTests.texts(row(screen, 0).itemView).get(1));

            // The last one gone, the screen offers to create one.
            MockSteps.tap(row(screen, 0).binding.image);
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            AppTests.waitUntil(() -> screen.tests.isEmpty());
            // Deleting the last test also empties the question links and the quiz records.
            assertTrue(table(activity, "SELECT id FROM mock_test_questions").isEmpty());
            assertTrue(table(activity, "SELECT quiz_id FROM quiz_details").isEmpty());
            // With no tests the recycler is hidden, and only the empty view's texts remain.
            assertEquals(View.GONE, screen.binding.recyclerView.getVisibility());
            assertEquals(Arrays.asList("No mock tests yet", "Create Mock Test"), AppTests.texts(screen.requireView()));
            MockSteps.tap(screen.binding.emptyView);
            assertEquals(R.id.createMockTestFragment, AppTests.destination(activity));
            // The create screen opened from the empty view is not in edit mode.
            assertFalse(((CreateMockTestFragment) AppTests.screen(activity)).isEditingMockTest);
        }
    }
}
