/*
 * Robolectric tests for the quiz settings screen in its chapter, range, mock-test, favourites and
 * quick-random modes. Each test reaches QuizSettingsFragment either by clicking through
 * MainActivity or by AppTests.navigate with an argument bundle, then waits with QuizSteps.loaded.
 * Spinners on the fragment's binding are set with QuizSteps.choose, and QuizFragment.questions and
 * viewModel.stats are inspected once the quiz starts. App state is reset before and after every
 * test. The mock and favourites test inserts its own mock_test_questions and mcq_favorite rows
 * before launching the activity. The ids and range helpers turn question lists and inclusive
 * number runs into comparable id lists.
 */
package com.garnero.medical_surgical_nursing.quiz;

import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.choose;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.dialogTexts;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.NumberOfQuestionsDialogFragment;

/** J11 quiz settings: the chapter, favourites, mock-test and quick modes, the range rule. */
@RunWith(RobolectricTestRunner.class)
public class QuizSettingsTest {
    @Before
    public void setUp() {
        // A test class that ran before may have left the database of its own run open.
        AppTests.reset();
    }

    @After
    public void tearDown() {
        AppTests.reset();
    }

    /**
     * Keeps the order of the questions, so comparing against range() also checks their sequence.
     * Any element that is not an McqQuestion fails the cast.
     */
    private static List<Integer> ids(List<?> questions) {
        List<Integer> ids = new ArrayList<>();
        for (Object q : questions) {
            ids.add(((McqQuestion) q).getId());
        }
        return ids;
    }

    /**
     * Inclusive at both ends, so range(3, 16) has 14 ids; it is empty when from exceeds to.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            ids.add(i);
        }
        return ids;
    }

    @Test
    public void chapterQuizStartsWithTheChosenSettings() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            activity.findViewById(R.id.card_home_mcqs).performClick();
            AppTests.idle();
            activity.findViewById(R.id.card_mcqs_quiz).performClick();
            AppTests.idle();
            RecyclerView chapters = activity.findViewById(R.id.recycler_view_mcq_category);
            // The first chapter row opens the settings of chapter 1.
            chapters.getChildAt(0).performClick();
            QuizSettingsFragment settings = QuizSteps.loaded((QuizSettingsFragment) AppTests.screen(activity));

            // Chapter 1 holds 24 questions: a count from 20 up, minutes a quarter to a whole of it.
            assertTrue(AppTests.texts(settings.getView()).contains("Health Care Delivery and Evidence-Based Nursing Practice"));
            // Picking a count of 20 rebuilds the minute choices from that count: 5, 10, 15, 20.
            assertEquals(Arrays.asList("20", "21", "22", "23", "24"), items(settings.binding.j));
            choose(settings.binding.j, "20");
            assertEquals(Arrays.asList("5", "10", "15", "20"), items(settings.binding.h));
            choose(settings.binding.h, "10");
            choose(settings.binding.i, "-0.25");
            choose(settings.binding.f, "Difficult");
            // Clicking o is what makes the confirmation read "Random MCQs: Yes".
            settings.binding.o.performClick();

            // b is Start. It asks for confirmation before leaving the settings screen.
            settings.binding.b.performClick();
            AppTests.idle();
            List<String> confirm = dialogTexts();
            assertEquals("Confirm Settings:", confirm.get(0));
            // The message lists each chosen setting on its own line, with tabs aligning the
            // values.
            assertEquals("Are you sure, you want to proceed with the following settings?\n\nMCQs:\t\t\t\t\t\t\t\t20"
                    + "\nMinutes:\t\t\t\t\t\t10\nNegative:\t\t\t\t\t\t-0.25\nDifficulty:\t\t\t\t\t\tDifficult"
                    + "\nRandom MCQs:\tYes\n", confirm.get(1));
            // Cancelling closes the dialog and keeps the user on the settings screen.
            QuizSteps.button(AlertDialog.BUTTON_NEGATIVE);
            assertEquals(R.id.quizSettingsFragment, AppTests.destination(activity));
            settings.binding.b.performClick();
            AppTests.idle();
            QuizSteps.button(AlertDialog.BUTTON_POSITIVE);

            // OK shuffles the chapter and keeps 20 of it.
            QuizFragment quiz = (QuizFragment) AppTests.screen(activity);
            // Waits until the first question is drawn, so questions is filled before it is read.
            AppTests.waitUntil(() -> quiz.binding.questionText.getText().length() > 0);
            assertEquals(R.id.quizFragment, AppTests.destination(activity));
            List<Integer> ids = ids(quiz.questions);
            // Twenty distinct ids, all within chapter 1's 1 to 24 and all from category 1.
            assertEquals(20, new HashSet<>(ids).size());
            assertTrue(ids.stream().allMatch(id -> id >= 1 && id <= 24));
            assertTrue(quiz.questions.stream().allMatch(q -> ((McqQuestion) q).getCategoryId() == 1));
            // Not the first twenty in order, which shows that the random option shuffled the
            // chapter.
            assertNotEquals(range(1, 20), ids);
            assertEquals("0 / 20", quiz.binding.progressText.getText().toString());
            // The timer max is 600, which is 10 minutes × 60.
            assertEquals(600, quiz.binding.timerProgress.getMax());
        }
    }

    @Test
    public void rangeIsCheckedAndTakenWhole() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // c is the range checkbox. Ticking it relabels l to "Range From" and shows the
            // upper-bound spinner g.
            QuizSettingsFragment settings = QuizSteps.chapterSettings(activity, 2, "Chapter Two");
            settings.binding.c.performClick();
            AppTests.idle();
            assertEquals("Range From", settings.binding.l.getText().toString());
            assertEquals(View.VISIBLE, settings.binding.g.getVisibility());
            // With range on, the lower spinner offers every question 1 to 24, and the upper one 10
            // to 24.
            assertEquals(range(1, 24).toString(), items(settings.binding.j).toString());
            assertEquals(range(10, 24).toString(), items(settings.binding.g).toString());

            // Equal bounds, then a range under ten questions: each is refused at Start.
            choose(settings.binding.j, "10");
            // With g still on its first item, 10, choosing a lower bound of 10 gives equal bounds
            // and brings up the valid-range error in n.
            assertEquals("Please select a valid range!", settings.binding.n.getText().toString());
            assertEquals(View.VISIBLE, settings.binding.n.getVisibility());
            // 5 to 13 is 13 - 5 + 1 = 9 questions, under the minimum of ten.
            choose(settings.binding.j, "5");
            choose(settings.binding.g, "13");
            assertEquals("Minimum range cannot be lower than 10!", settings.binding.n.getText().toString());
            // Start repeats the range error in a dialog with only OK, and does not navigate.
            settings.binding.b.performClick();
            AppTests.idle();
            assertEquals(Arrays.asList("Invalid Quiz Range", "Minimum range cannot be lower than 10!", "OK"), dialogTexts());
            QuizSteps.button(AlertDialog.BUTTON_POSITIVE);
            assertEquals(R.id.quizSettingsFragment, AppTests.destination(activity));

            // 3 to 16 is fourteen questions, taken in their order when random is off.
            choose(settings.binding.j, "3");
            choose(settings.binding.g, "16");
            // 3 to 16 is 16 - 3 + 1 = 14 questions, so the error text is hidden.
            assertEquals(View.GONE, settings.binding.n.getVisibility());
            // These are quarters of 14 rounded down: 3.5 → 3, 7, 10.5 → 10, 14.
            assertEquals(Arrays.asList("3", "7", "10", "14"), items(settings.binding.h));
            // The random option is not ticked here, so the ids come back as 3 through 16 in order.
            QuizFragment quiz = QuizSteps.start(activity, settings);
            assertEquals(range(3, 16), ids(quiz.questions));
            assertEquals("0 / 14", quiz.binding.progressText.getText().toString());

            // Unticking the box gives the count choices back.
            settings = QuizSteps.chapterSettings(activity, 2, "Chapter Two");
            // A second click unticks the box. The label returns to MCQs, g hides, the count
            // choices 20 to 24 come back, and rangeEnabled is false.
            settings.binding.c.performClick();
            AppTests.idle();
            settings.binding.c.performClick();
            AppTests.idle();
            assertEquals("MCQs", settings.binding.l.getText().toString());
            assertEquals(View.GONE, settings.binding.g.getVisibility());
            assertEquals(Arrays.asList("20", "21", "22", "23", "24"), items(settings.binding.j));
            assertFalse(settings.rangeEnabled);
        }
    }

    @Test
    public void mockTestAndFavouritesQuizzesDrawTheirOwnQuestions() {
        // Mock test 1001 gets eight chapter-1 questions and three chapter-5 questions.
        for (int i = 1; i <= 8; i++) {
            QuizSteps.db().execSQL("INSERT INTO mock_test_questions (category_id, question_id, mock_test_id) VALUES (1, ?, 1001)", new Object[]{i});
        }
        for (int i = 1; i <= 3; i++) {
            QuizSteps.db().execSQL("INSERT INTO mock_test_questions (category_id, question_id, mock_test_id) VALUES (5, ?, 1001)", new Object[]{i});
        }
        // One question belongs to mock 1002. It must not appear in the 1001 quiz.
        QuizSteps.db().execSQL("INSERT INTO mock_test_questions (category_id, question_id, mock_test_id) VALUES (2, 4, 1002)");
        // Two favourites from different chapters: question 3 of chapter 1 and question 7 of
        // chapter 2.
        QuizSteps.db().execSQL("INSERT INTO mcq_favorite (mcq_id, category_id, creation_date_time) VALUES (3, 1, '2024-05-01T10:00')");
        QuizSteps.db().execSQL("INSERT INTO mcq_favorite (mcq_id, category_id, creation_date_time) VALUES (7, 2, '2024-05-01T10:01')");
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The arguments a row of My Mock Tests passes.
            Bundle args = new Bundle();
            // A bundle marked is_quiz_for_mock_tests is what switches the settings screen into
            // mock mode.
            args.putBoolean("is_quiz_for_mock_tests", true);
            args.putInt("mock_test_id", 1001);
            args.putString("mock_test_title", "Shock and Fluids");
            args.putString("mock_test_file_name", "mock_test_1001");
            AppTests.navigate(activity, R.id.quizSettingsFragment, args);
            QuizSettingsFragment settings = QuizSteps.loaded((QuizSettingsFragment) AppTests.screen(activity));
            // Eleven questions: a fixed count and no range.
            assertTrue(AppTests.texts(settings.getView()).containsAll(Arrays.asList("Shock and Fluids", "11")));
            // Mock tests offer no range: the checkbox is hidden and the count is fixed at 11.
            assertEquals(View.GONE, settings.binding.c.getVisibility());
            // h is the minutes spinner; 11 is the whole-count choice for eleven questions.
            choose(settings.binding.h, "11");
            QuizFragment quiz = QuizSteps.start(activity, settings);
            List<String> keys = new ArrayList<>();
            // Keys combine category and id because ids repeat across chapters, as in 1_1 and 5_1.
            for (Object q : quiz.questions) {
                keys.add(((McqQuestion) q).getCategoryId() + "_" + ((McqQuestion) q).getId());
            }
            // Compared as sets, because the draw order is not fixed. The 1002 question is absent.
            assertEquals(new HashSet<>(Arrays.asList("1_1", "1_2", "1_3", "1_4", "1_5", "1_6", "1_7", "1_8", "5_1", "5_2", "5_3")),
                    new HashSet<>(keys));
            // The saved result records mode mock and uses the mock test id 1001 as its category,
            // as the scores seeds do.
            assertEquals("mock", quiz.viewModel.stats.mode);
            assertEquals(1001, quiz.viewModel.stats.categoryId);

            // The drawer's favourites quiz item.
            ((NavigationView) activity.findViewById(R.id.drawer_nav_view)).getMenu()
                    .performIdentifierAction(R.id.favoriteQuizFragment, 0);
            // Lets the drawer navigation settle before reading the new settings screen.
            AppTests.idle();
            settings = QuizSteps.loaded((QuizSettingsFragment) AppTests.screen(activity));
            // The favourites quiz shows its title and a count of 2, one per mcq_favorite row.
            assertTrue(AppTests.texts(settings.getView()).containsAll(Arrays.asList("Favorite MCQs", "2")));
            choose(settings.binding.h, "2");
            quiz = QuizSteps.start(activity, settings);
            keys.clear();
            for (Object q : quiz.questions) {
                keys.add(((McqQuestion) q).getCategoryId() + "_" + ((McqQuestion) q).getId());
                // Each drawn question carries the favourite flag of 1.
                assertEquals(1, ((McqQuestion) q).getFavorite());
            }
            assertEquals(new HashSet<>(Arrays.asList("1_3", "2_7")), new HashSet<>(keys));
            assertEquals("favorite", quiz.viewModel.stats.mode);
            // Favourites results are stored under category 0, matching the seeded favourites row
            // in the scores tests.
            assertEquals(0, quiz.viewModel.stats.categoryId);
        }
    }

    @Test
    public void quickRandomTestTakesTheDrawnQuestions() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            activity.findViewById(R.id.card_home_mcqs).performClick();
            AppTests.idle();
            activity.findViewById(R.id.card_mcqs_mock_tests).performClick();
            AppTests.idle();
            MockTestsDashboardFragment dashboard =
                    (MockTestsDashboardFragment) AppTests.screen(activity);
            // r opens the question-count dialog, which is looked up by its fragment tag.
            dashboard.binding.r.performClick();
            AppTests.idle();
            NumberOfQuestionsDialogFragment count =
                    (NumberOfQuestionsDialogFragment)
                            dashboard.getChildFragmentManager().findFragmentByTag("MockTestNoQsDialFrag");
            // The dialog starts with 50 selected.
            assertEquals("50", String.valueOf(count.binding.spinner.getSelectedItem()));
            // Confirming the dialog navigates to the settings screen, so the test waits for that
            // destination.
            count.binding.textView.performClick();
            AppTests.waitUntil(() -> AppTests.destination(activity) == R.id.quizSettingsFragment);

            QuizSettingsFragment settings = QuizSteps.loaded((QuizSettingsFragment) AppTests.screen(activity));
            assertTrue(AppTests.texts(settings.getView()).contains("Quick Random Test"));
            // The count chosen in the dialog becomes the quiz's total of 50 questions.
            assertEquals(50, settings.quizViewModel.totalQuestions);
            // From the 50 drawn, j picks how many to take; here 25.
            choose(settings.binding.j, "25");
            QuizFragment quiz = QuizSteps.start(activity, settings);
            assertEquals(25, quiz.questions.size());
            assertEquals("quick", quiz.viewModel.stats.mode);
            // Quick tests are stored under category -2, matching the seeded quick attempt in the
            // scores tests.
            assertEquals(-2, quiz.viewModel.stats.categoryId);
            // The drawn questions come from many chapters.
            assertTrue(quiz.questions.stream().map(q -> ((McqQuestion) q).getCategoryId()).distinct().count() > 5);
        }
    }
}
