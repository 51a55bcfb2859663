package app.mcq.ui;

import android.view.View;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import androidx.fragment.app.FragmentManager;

import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;

/**
 * Type 0 opens the figure dialog only when the question has an image and otherwise does nothing.
 * Any other type hands the question to MainActivity.shareMcq. Both look the question
 * up by adapter position at click time.
 */
public final class McqClickListener implements View.OnClickListener {
    public final int type;
    public final SolvedMcqViewHolder holder;

    public McqClickListener(SolvedMcqViewHolder viewHolder, int i) {
        this.type = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (((McqQuestion) this.holder.adapter.questions.get(this.holder.getAdapterPosition())).getMcqImage() != null) {
                    McqQuestionAdapter mcqQuestionAdapter = this.holder.adapter;
                    FragmentManager fragmentManager = ((MainActivity) mcqQuestionAdapter.context).getSupportFragmentManager();
                    FigureDialogFragment.newInstance(((McqQuestion) mcqQuestionAdapter.questions.get(this.holder.getAdapterPosition())).getMcqImage()).show(fragmentManager, null);
                    break;
                }
                break;
            default:
                // The cast requires the row's view to carry a MainActivity context.
                MainActivity mainActivity = (MainActivity) view.getContext();
                mainActivity.shareMcq((McqQuestion) this.holder.adapter.questions.get(this.holder.getAdapterPosition()));
                break;
        }
    }
}
