/*
 * Navigates from a Q&A hub card to its screen, picked by the action index set at construction, and
 * then notifies the hosting MainActivity.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.ui.home.QuestionAndAnswersFragment;

/**
 * Q&A hub cards, by index in card order: 0 essay questions (the chapter list in that mode),
 * 1 interview questions.
 */
public final class QuestionAndAnswersClickListener implements View.OnClickListener {
    public final int action;
    public final QuestionAndAnswersFragment fragment;

    public QuestionAndAnswersClickListener(QuestionAndAnswersFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Both cases end in the MainActivity.onNavigated call after the switch, which needs an
     * attached fragment hosted by MainActivity.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The essay list reuses the MCQ chapter list screen, which this key switches into
                // essay mode.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_essay_questions", true);
                Navigation.findNavController(view).navigate(R.id.mcqCategoryFragment, bundle);
                break;
            // Every index other than 0 opens the interview questions.
            default:
                Navigation.findNavController(view).navigate(R.id.interviewQuestionsDetailFragment);
                break;
        }
        ((MainActivity) this.fragment.requireActivity()).onNavigated();
    }
}
