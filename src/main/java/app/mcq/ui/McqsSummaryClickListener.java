/*
 * Routes the two navigation actions of the quiz summary screen. Type 0 opens the quiz result
 * screen with no arguments, and any other type reopens quiz details for the summarised quiz's
 * category with is_quiz_completed set. Both find the NavController from the binding root, which
 * must be a RelativeLayout for the cast to succeed, and call MainActivity.onNavigated afterwards.
 */
package app.mcq.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsSummaryFragment;

public final class McqsSummaryClickListener implements View.OnClickListener {
    public final int type;
    public final McqsSummaryFragment fragment;

    public McqsSummaryClickListener(McqsSummaryFragment mcqsSummaryFragment, int i) {
        this.type = i;
        this.fragment = mcqsSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Navigation.findNavController((RelativeLayout) this.fragment.binding.root).navigate(R.id.quizResultFragment, null, null);
                MainActivity mainActivity = (MainActivity) this.fragment.requireActivity();
                mainActivity.onNavigated();
                break;
            default:
                Bundle bundle = new Bundle();
                // The category id is read from summaryViewModel.quiz at click time.
                bundle.putInt("category_id", this.fragment.summaryViewModel.quiz.categoryId);
                bundle.putBoolean("is_quiz_completed", true);
                Navigation.findNavController((RelativeLayout) this.fragment.binding.root).navigate(R.id.quizDetailsFragment, bundle, null);
                MainActivity mainActivity2 = (MainActivity) this.fragment.requireActivity();
                mainActivity2.onNavigated();
                break;
        }
    }
}
