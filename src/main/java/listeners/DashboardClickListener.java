/*
 * One listener per dashboard card, told apart by the action index fixed at construction. onClick
 * navigates to the chosen screen and then tells the hosting MainActivity that a navigation
 * happened.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.ui.home.DashboardFragment;

/**
 * Home dashboard cards, by index in card order: 0 MCQs hub, 1 Q&A hub, 2 glossary, 3 appendix.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Every branch ends in the call to MainActivity.onNavigated after the switch. The cast assumes
     * the host activity is MainActivity, and requireActivity throws if the fragment is no longer
     * attached.
     */
    @Override
    public final void onClick(View view) {
        // Any index other than 0, 1 or 2 falls through to the appendix, so an unexpected index
        // opens the appendix rather than failing.
        switch (this.action) {
            case 0:
                Navigation.findNavController(view).navigate(R.id.mcqsFragment);
                break;
            case 1:
                Navigation.findNavController(view).navigate(R.id.questionAndAnswersFragment);
                break;
            case 2:
                Navigation.findNavController(view).navigate(R.id.glossaryFragment);
                break;
            default:
                // The appendix screen learns from this bundle which asset text to show and what
                // title to give it.
                Bundle bundle = new Bundle();
                bundle.putString("appendix_file_name", "appendix.txt");
                bundle.putString("appendix_title", "Appendix");
                Navigation.findNavController(view).navigate(R.id.appendixFragment, bundle);
                break;
        }
        ((MainActivity) this.fragment.requireActivity()).onNavigated();
    }
}
