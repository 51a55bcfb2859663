/*
 * Dispatches clicks on the mock-test dashboard, with one listener instance per action code fixed
 * at construction. Codes 0, 3 and 4 clear the activity's ViewModelStore, navigate from the
 * fragment's scroll view to a fixed destination, and then call MainActivity.onNavigation. Codes 1
 * and 2 clear the store, fetch a MockTestViewModel scoped to the activity, set the fragment's
 * isRandomTest flag and show the number-of-questions dialog. Any other code opens the quiz details
 * screen with a flag asking for mock scores, and it leaves the store untouched.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

import androidx.lifecycle.ViewModelProvider;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the default branch.
     */
    public final int action;
    public final MockTestsDashboardFragment fragment;

    public DashboardClickListener(MockTestsDashboardFragment mockTestsDashboardFragment, int action) {
        this.action = action;
        this.fragment = mockTestsDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;

        MockTestsDashboardFragment mockTestsDashboardFragment = this.fragment;
        switch (action) {
            case 0:
                // Clearing the activity's ViewModelStore drops every activity-scoped view model,
                // so the destination starts with no state left over from an earlier test.
                mockTestsDashboardFragment.requireActivity().getViewModelStore().clear();
                androidx.navigation.Navigation.findNavController((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).navigate(R.id.customRandomMockTestFragment, null, null);
                ((MainActivity) mockTestsDashboardFragment.requireActivity()).onNavigation();
                return;
            case 1:
                mockTestsDashboardFragment.requireActivity().getViewModelStore().clear();
                // The store was cleared on the line above, so this provider creates a new
                // MockTestViewModel; the fragment keeps it so the dialog flow can fill it.
                mockTestsDashboardFragment.mockTestViewModel = (MockTestViewModel) new ViewModelProvider(mockTestsDashboardFragment.requireActivity()).get(MockTestViewModel.class);
                // Codes 1 and 2 differ only in this flag; both show the same dialog under the same
                // tag.
                mockTestsDashboardFragment.isRandomTest = true;
                new NumberOfQuestionsDialogFragment().show(mockTestsDashboardFragment.getChildFragmentManager(), "MockTestNoQsDialFrag");
                return;
            case 2:
                mockTestsDashboardFragment.requireActivity().getViewModelStore().clear();
                mockTestsDashboardFragment.mockTestViewModel = (MockTestViewModel) new ViewModelProvider(mockTestsDashboardFragment.requireActivity()).get(MockTestViewModel.class);
                mockTestsDashboardFragment.isRandomTest = false;
                new NumberOfQuestionsDialogFragment().show(mockTestsDashboardFragment.getChildFragmentManager(), "MockTestNoQsDialFrag");
                return;
            case 3:
                mockTestsDashboardFragment.requireActivity().getViewModelStore().clear();
                androidx.navigation.Navigation.findNavController((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).navigate(R.id.createMockTestFragment, null, null);
                ((MainActivity) mockTestsDashboardFragment.requireActivity()).onNavigation();
                return;
            case 4:
                mockTestsDashboardFragment.requireActivity().getViewModelStore().clear();
                androidx.navigation.Navigation.findNavController((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).navigate(R.id.mockTestsFragment, null, null);
                ((MainActivity) mockTestsDashboardFragment.requireActivity()).onNavigation();
                return;
            default:
                // This is the only branch that does not clear the ViewModelStore, so existing view
                // models survive the navigation.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_request_for_mock_scores", true);
                androidx.navigation.Navigation.findNavController((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).navigate(R.id.quizTopLevelDetailsFragment, bundle, null);
                ((MainActivity) mockTestsDashboardFragment.requireActivity()).onNavigation();
                return;
        }
    }
}
