/*
 * Moves from the favourite questions fragment to one of two destinations. A destination of 0
 * navigates to one id, and every other value goes to a second id, each with no arguments or
 * options. After either navigation it calls onNavigated on the fragment's activity, which must be
 * a MainActivity.
 */
package app.mcq.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.mcqs_quiz.FavoriteMcqsFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int destination;
    public final FavoriteMcqsFragment fragment;

    public NavigationClickListener(FavoriteMcqsFragment fragment, int destination) {
        this.destination = destination;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The controller is looked up from the tapped view, so the view must sit inside a
        // navigation host.
        NavController navController = Navigation.findNavController(view);
        switch (this.destination) {
            case 0:
                navController.navigate(2131230834, null, null);
                ((MainActivity) fragment.requireActivity()).onNavigated();
                break;
            // Any non-zero destination value takes this branch.
            default:
                navController.navigate(2131231022, null, null);
                ((MainActivity) fragment.requireActivity()).onNavigated();
                break;
        }
    }
}
