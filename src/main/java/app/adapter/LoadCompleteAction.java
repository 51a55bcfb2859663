/*
 * Reads everything from the task that scheduled it: the task's target must be a
 * MockTestsDashboardFragment, and randomize picks the destination. kind is stored but run() never
 * reads it.
 */
package app.adapter;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

/**
 * The main-thread end of LoadQuestionsTask 0: the random picks are in the view model. The test is
 * marked as a quick random test and the overlay hides (8 is View.GONE). A random test goes straight
 * to the quiz settings; otherwise the picks open in the create screen for review first.
 */
public final class LoadCompleteAction implements Runnable {
    public final LoadQuestionsTask task;
    public final int kind;

    public LoadCompleteAction(LoadQuestionsTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The cast fails unless the task's target is the dashboard fragment.
        MockTestsDashboardFragment fragment = (MockTestsDashboardFragment) task.target;
        fragment.mockTestViewModel.isQuickRandomTest = true;
        fragment.mockTestViewModel.setLimit(8);
        if (task.randomize) {
            Bundle bundle = new Bundle();
            bundle.putString("category_name", "Quick Random Test");
            bundle.putBoolean("is_quick_random_test", true);
            // Navigation starts from the scroll view's controller and passes the fixed category
            // name and the quick-test flag as arguments.
            Navigation.findNavController(fragment.binding.scrollView).navigate(R.id.quizSettingsFragment, bundle);
        } else {
            // No bundle is passed on this path.
            Navigation.findNavController(fragment.binding.scrollView).navigate(R.id.createMockTestFragment);
        }
    }
}
