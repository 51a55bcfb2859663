package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;

import app.favorite.data.McqFavoriteDao;

/**
 * Handles the dashboard buttons. The action value picks the behaviour.
 */
public final class DashboardClickListener implements View.OnClickListener {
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
        // Cases 0, 3 and 4 navigate to a fixed destination and then notify MainActivity. The
        // result of j() must be a MainActivity for that cast.
        switch (action) {
            case 0:
                mockTestsDashboardFragment.j().e();
                mockTestsDashboardFragment.j().e().a();
                androidx.navigation.u_2.c((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).m(2131230954, null, null);
                ((MainActivity) mockTestsDashboardFragment.j()).onNavigation();
                return;
            case 1:
                mockTestsDashboardFragment.j().e();
                mockTestsDashboardFragment.j().e().a();
                // Cases 1 and 2 differ only in isRandomTest. The view model and the flag are both
                // set before the dialog is created, and both cases use the same tag.
                mockTestsDashboardFragment.mockTestViewModel = (MockTestViewModel) new McqFavoriteDao(mockTestsDashboardFragment.R()).get(MockTestViewModel.class);
                mockTestsDashboardFragment.isRandomTest = true;
                new NumberOfQuestionsDialogFragment().f0(mockTestsDashboardFragment.k(), "MockTestNoQsDialFrag");
                return;
            case 2:
                mockTestsDashboardFragment.j().e();
                mockTestsDashboardFragment.j().e().a();
                mockTestsDashboardFragment.mockTestViewModel = (MockTestViewModel) new McqFavoriteDao(mockTestsDashboardFragment.R()).get(MockTestViewModel.class);
                mockTestsDashboardFragment.isRandomTest = false;
                new NumberOfQuestionsDialogFragment().f0(mockTestsDashboardFragment.k(), "MockTestNoQsDialFrag");
                return;
            case 3:
                mockTestsDashboardFragment.j().e();
                mockTestsDashboardFragment.j().e().a();
                androidx.navigation.u_2.c((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).m(2131230950, null, null);
                ((MainActivity) mockTestsDashboardFragment.j()).onNavigation();
                return;
            case 4:
                mockTestsDashboardFragment.j().e();
                mockTestsDashboardFragment.j().e().a();
                androidx.navigation.u_2.c((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).m(2131231172, null, null);
                ((MainActivity) mockTestsDashboardFragment.j()).onNavigation();
                return;
            // Any action outside 0–4 opens the scores destination with is_request_for_mock_scores
            // set to true.
            default:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_request_for_mock_scores", true);
                androidx.navigation.u_2.c((NestedScrollView) mockTestsDashboardFragment.binding.scrollView).m(2131231285, bundle, null);
                ((MainActivity) mockTestsDashboardFragment.j()).onNavigation();
                return;
        }
    }
}
