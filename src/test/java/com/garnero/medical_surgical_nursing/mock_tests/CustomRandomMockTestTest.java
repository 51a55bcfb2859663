/*
 * Robolectric tests of the custom random test screen, opened through dashboard button binding.p.
 * Each row is a SelectableViewHolder whose binding.second is read as a CheckBox and binding.fourth
 * as the chapter title. Ticks are collected in the screen's selectedTests, and they survive search
 * filtering. The screen's button opens a count dialog only when 2 to 15 chapters are ticked;
 * otherwise it shows an alert. Choosing a count fills mockTestViewModel.selections with IntPair
 * picks and moves on to quiz settings.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.IntPair;
import app.adapter.SelectableViewHolder;

/** J15: the custom random test over 2 to 15 chosen chapters. */
@RunWith(RobolectricTestRunner.class)
public class CustomRandomMockTestTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    /**
     * Opens the dashboard, taps binding.p and checks the destination before casting the current
     * screen.
     */
    private static CustomRandomMockTestFragment open(MainActivity activity) {
        MockTestsDashboardFragment dashboard = MockSteps.openDashboard(activity);
        MockSteps.tap(dashboard.binding.p);
        assertEquals(R.id.customRandomMockTestFragment, AppTests.destination(activity));
        return (CustomRandomMockTestFragment) AppTests.screen(activity);
    }

    private static SelectableViewHolder row(CustomRandomMockTestFragment screen, int position) {
        return (SelectableViewHolder) MockSteps.holder(screen.binding.recyclerView, position);
    }

    /**
     * Ticks a row by tapping its binding.second, the same view the tests later read as a CheckBox.
     */
    private static void tick(CustomRandomMockTestFragment screen, int position) {
        MockSteps.tap(row(screen, position).binding.second);
    }

    @Test
    public void customRandomTestSpreadsItsPicksOverTheChosenChapters() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            CustomRandomMockTestFragment screen = open(activity);
            assertEquals(73, screen.adapter.getItemCount());

            // Search narrows the chapters; a tick made there stays when the search is cleared.
            screen.searchView.setQuery("based nursing", false);
            AppTests.waitUntil(() -> screen.adapter.getItemCount() == 2);
            assertEquals("Health Care Delivery and Evidence-Based Nursing Practice",
                    ((TextView) row(screen, 0).binding.fourth).getText().toString());
            tick(screen, 0);
            tick(screen, 1);
            screen.searchView.setQuery("", false);
            AppTests.waitUntil(() -> screen.adapter.getItemCount() == 73);
            // With the search cleared, the same two chapters are rows 0 and 1 of the full list, so
            // their boxes can be read there.
            assertTrue(((CheckBox) row(screen, 0).binding.second).isChecked());
            assertTrue(((CheckBox) row(screen, 1).binding.second).isChecked());
            assertEquals(2, screen.selectedTests.size());

            MockSteps.tap(screen.binding.button);
            MockSteps.chooseCount(screen, 50);
            AppTests.waitUntil(() -> AppTests.destination(activity) == R.id.quizSettingsFragment);
            Map<Integer, Integer> perChapter = new HashMap<>();
            // Tallies the picks by IntPair.categoryId. Keys 1 and 2 are the two ticked chapters.
            for (Object pick : screen.mockTestViewModel.selections.values()) {
                perChapter.merge(((IntPair) pick).categoryId, 1, Integer::sum);
            }
            // Both chosen chapters and nothing else; 25 draws each, repeats dropped.
            assertEquals(2, perChapter.size());
            assertTrue(perChapter.get(1) > 0 && perChapter.get(1) <= 24);
            assertTrue(perChapter.get(2) > 0 && perChapter.get(2) <= 24);
            List<String> settings = AppTests.texts(AppTests.screen(activity).requireView());
            assertTrue(settings.contains("Quick Random Test"));
            // The settings screen shows the count right after the "MCQs" label. It equals the
            // number of selections, which can be below the 50 chosen.
            assertEquals(String.valueOf(screen.mockTestViewModel.selections.size()),
                    settings.get(settings.indexOf("MCQs") + 1));
        }
    }

    @Test
    public void nextNeedsTwoToFifteenChapters() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            CustomRandomMockTestFragment screen = open(activity);
            tick(screen, 0);
            MockSteps.tap(screen.binding.button);
            // With one chapter ticked, an alert is shown and no count dialog opens.
            assertEquals("Select minimum 2 categories at least!", MockSteps.alertMessage());
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            assertNull(MockSteps.countDialog(screen));

            tick(screen, 1);
            MockSteps.tap(screen.binding.button);
            assertNotNull(MockSteps.countDialog(screen));
            MockSteps.tap(MockSteps.countDialog(screen).binding.textView2);

            // Ticks rows 2 to 14, so 15 chapters are ticked: the upper limit, which is still
            // accepted.
            for (int i = 2; i < 15; i++) {
                tick(screen, i);
            }
            MockSteps.tap(screen.binding.button);
            assertNotNull(MockSteps.countDialog(screen));
            MockSteps.tap(MockSteps.countDialog(screen).binding.textView2);

            // A sixteenth chapter goes over the limit. The alert is shown, no dialog opens and the
            // screen stays put.
            tick(screen, 15);
            MockSteps.tap(screen.binding.button);
            assertEquals("Maximum 15 categories can be selected!", MockSteps.alertMessage());
            MockSteps.alertButton(DialogInterface.BUTTON_POSITIVE);
            assertNull(MockSteps.countDialog(screen));
            assertEquals(R.id.customRandomMockTestFragment, AppTests.destination(activity));
        }
    }
}
