/*
 * Navigates from an MCQs hub card to its screen, chosen by the action index fixed at construction,
 * then notifies MainActivity. Three cards share one chapter list screen and differ only in the
 * boolean key placed in the bundle. That key decides whether the screen works in practice, solved
 * or quiz mode.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.ui.home.McqsFragment;

/**
 * MCQs hub cards, by index in card order: 0 practice, 1 solved MCQs and 2 quiz (the chapter list in
 * that mode), 3 mock tests, 4 favourite MCQs, 5 quiz scores.
 */
public final class McqsClickListener implements View.OnClickListener {
    public final int action;
    public final McqsFragment fragment;

    public McqsClickListener(McqsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * After the switch, every case calls MainActivity.onNavigated. That call requires the fragment
     * to be attached to a MainActivity host.
     */
    @Override
    public final void onClick(View view) {
        // A fresh bundle is built for every click, so no mode key carries over from an earlier
        // tap. Only cases 0 to 2 pass it on.
        Bundle bundle = new Bundle();
        switch (this.action) {
            case 0:
                // No mode key: the chapter list opens practice.
                Navigation.findNavController(view).navigate(R.id.mcqCategoryFragment, bundle);
                break;
            case 1:
                // At most one mode key is set in each bundle, so the chapter list never sees two
                // modes at once.
                bundle.putBoolean("is_solved_mcqs", true);
                Navigation.findNavController(view).navigate(R.id.mcqCategoryFragment, bundle);
                break;
            case 2:
                bundle.putBoolean("is_quiz_mcqs", true);
                Navigation.findNavController(view).navigate(R.id.mcqCategoryFragment, bundle);
                break;
            case 3:
                Navigation.findNavController(view).navigate(R.id.mockTestsDashboardFragment);
                break;
            case 4:
                Navigation.findNavController(view).navigate(R.id.favoriteMcqsFragment);
                break;
            // Index 5 and any other value land here.
            default:
                // No is_request_for_mock_scores: the chapter and favourite quiz scores.
                Navigation.findNavController(view).navigate(R.id.quizTopLevelDetailsFragment);
                break;
        }
        ((MainActivity) this.fragment.requireActivity()).onNavigated();
    }
}
