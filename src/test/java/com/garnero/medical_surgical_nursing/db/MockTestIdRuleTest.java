package com.garnero.medical_surgical_nursing.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.mock_tests.SaveMockTestFragment;

import java.util.concurrent.TimeUnit;

import com.garnero.medical_surgical_nursing.AppTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.MockTestViewModel;

/**
 * The save screen's observers number a new mock test 1001 while the table is empty and one more
 * than the highest number afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTestIdRuleTest {

    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void firstMockTestIs1001AndTheNextOneMorePlusOne() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            MockTestViewModel viewModel = new ViewModelProvider(activity).get(MockTestViewModel.class);
            viewModel.answeredCount.setValue(10);
            viewModel.recordSelection(1, 3);
            SaveMockTestFragment fragment = new SaveMockTestFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "save").commitNow();

            // An empty table: the count observer saves at once under 1001.
            fragment.firstListener.onChanged(0);
            assertEquals(1001, viewModel.selectedIndex);
            drain(viewModel);
            assertEquals(Integer.valueOf(1001), awaitMax(viewModel, 1001));

            // A non-empty table: the count observer waits for MAX(mock_test_category_id) and saves
            // one more.
            fragment.firstListener.onChanged(1);
            awaitMax(viewModel, 1002);
            assertEquals(1002, viewModel.selectedIndex);
        }
    }

    private static void drain(MockTestViewModel viewModel) throws Exception {
        viewModel.mockTestRepository.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        viewModel.questionRepository.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    private static Integer awaitMax(MockTestViewModel viewModel, int expected) throws Exception {
        Object[] box = new Object[1];
        androidx.lifecycle.Observer<Object> observer = value -> box[0] = value;
        viewModel.getMaxCategoryId().observeForever(observer);
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                drain(viewModel);
                if (Integer.valueOf(expected).equals(box[0])) {
                    return expected;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("highest mock test id stayed " + box[0]);
        } finally {
            viewModel.getMaxCategoryId().removeObserver(observer);
        }
    }
}
