/*
 * Checks the mock tests dashboard: which cards it lists, what its count dialog offers, what Cancel
 * leaves behind and where the scores card leads. It also checks that the quick review test takes a
 * count, shows the picks, and needs paid status before it starts. Each test launches MainActivity,
 * reaches the dashboard through MockSteps.openDashboard, and resets the app through AppTests.reset
 * in tearDown.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.PremiumChecker;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.quiz.QuizTopLevelDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.NumberOfQuestionsDialogFragment;

/** J14: the mock tests dashboard, its count dialog and the two quick tests. */
@RunWith(RobolectricTestRunner.class)
public class MockTestsDashboardTest {
    @After
    public void tearDown() {
        // This runs after every test, a failed one included, so the next test starts from
        // AppTests.reset's state and not from what this one left.
        AppTests.reset();
    }

    @Test
    public void dashboardCardsAndTheCountDialog() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            MockTestsDashboardFragment dashboard = MockSteps.openDashboard(activity);
            assertEquals(R.id.mockTestsDashboardFragment, AppTests.destination(activity));
            // List equality pins both the six cards and their order.
            assertEquals(Arrays.asList("Create Mock Test", "Custom Random Test", "Mock Test Scores",
                    "Quick Random Test", "Quick Test: Review the Questions", "My Mock Tests"),
                    AppTests.texts(dashboard.requireView()));

            // The count dialog offers 50 to 100 in steps of five; Cancel loads nothing.
            MockSteps.tap(dashboard.binding.r);
            NumberOfQuestionsDialogFragment dialog = MockSteps.countDialog(dashboard);
            // The spinner's items are read as strings; MockSteps.chooseCount turns a count into an
            // index with (count - 50) / 5, which holds only while this list stays as asserted.
            SpinnerAdapter choices = ((Spinner) dialog.binding.spinner).getAdapter();
            List<String> counts = new ArrayList<>();
            for (int i = 0; i < choices.getCount(); i++) {
                counts.add(String.valueOf(choices.getItem(i)));
            }
            assertEquals(Arrays.asList("50", "55", "60", "65", "70", "75", "80", "85", "90", "95", "100"), counts);
            MockSteps.tap(dialog.binding.textView2);
            // A null lookup shows that the dialog fragment has left the dashboard's child fragment
            // manager.
            assertNull(MockSteps.countDialog(dashboard));
            // The destination and the empty selections are checked only after AppTests.settle, so
            // work that the Cancel tap queued would already have shown up in them.
            AppTests.settle(200);
            assertEquals(R.id.mockTestsDashboardFragment, AppTests.destination(activity));
            assertEquals(0, dashboard.mockTestViewModel.selections.size());

            // The scores card opens the quiz scores of the mock tests.
            MockSteps.tap(dashboard.binding.q);
            assertEquals(R.id.quizTopLevelDetailsFragment, AppTests.destination(activity));
            assertTrue(((QuizTopLevelDetailsFragment) AppTests.screen(activity)).isRequestForMockScores);
        }
    }

    @Test
    public void quickReviewTestShowsThePicksBeforeItStarts() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            MockTestsDashboardFragment dashboard = MockSteps.openDashboard(activity);
            MockSteps.tap(dashboard.binding.s);
            // 50 is the first choice, at index 0.
            MockSteps.chooseCount(dashboard, 50);
            // waitUntil polls, so the check still passes when the navigation and the count label
            // land only after further idling.
            AppTests.waitUntil(() -> AppTests.destination(activity) == R.id.createMockTestFragment);
            CreateMockTestFragment review = (CreateMockTestFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> "50".equals(review.binding.countText.getText().toString()));
            assertEquals(View.VISIBLE, review.binding.countContainer.getVisibility());
            assertEquals(View.VISIBLE, review.binding.buttonRandom.getVisibility());

            // Starting is a paid step: unpaid, Random stays on the review.
            MockSteps.tap(review.binding.buttonRandom);
            assertEquals(R.id.createMockTestFragment, AppTests.destination(activity));
            // From here on the paid flag is set, so a second tap on the same button goes through.
            PremiumChecker.setPremium(true);
            MockSteps.tap(review.binding.buttonRandom);
            assertEquals(R.id.mockTestQuestionsFragment2, AppTests.destination(activity));
            AppTests.settle(300);
            List<String> settings = AppTests.texts(AppTests.screen(activity).requireView());
            assertTrue(settings.contains("Quick Random Test"));
            // The settings screen lists each label followed by its value, so the text right after
            // MCQs is the count chosen in the dialog.
            assertEquals("50", settings.get(settings.indexOf("MCQs") + 1));
        }
    }
}
