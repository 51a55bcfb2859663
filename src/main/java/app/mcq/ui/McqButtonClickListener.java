/*
 * Handles the image and detail buttons of a quiz question row, and the mode field picks the
 * behaviour. Mode 0 opens the question's image in a FigureDialogFragment on the host activity's
 * support FragmentManager. Any other mode sends the question to MainActivity.shareMcq, and both
 * use the McqQuestion at the holder's current adapter position.
 */
package app.mcq.ui;

import android.view.View;

import app.adapter.ContentAdapter;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import androidx.fragment.app.FragmentManager;

public final class McqButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final McqViewHolder holder;

    public McqButtonClickListener(McqViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Without an image the tap does nothing.
                if (((McqQuestion) holder.quizState.items.get(holder.getAdapterPosition())).getMcqImage() != null) {
                    ContentAdapter quizState = holder.quizState;
                    // The cast requires the adapter's host to be a MainActivity.
                    FragmentManager fragmentManager = ((MainActivity) quizState.host).getSupportFragmentManager();
                    FigureDialogFragment.newInstance(((McqQuestion) quizState.items.get(holder.getAdapterPosition())).getMcqImage()).show(fragmentManager, null);
                }
                break;
            // Mode 1 from the detail button, and any other non-zero mode, shares the question.
            default:
                MainActivity context = (MainActivity) view.getContext();
                context.shareMcq((McqQuestion) holder.quizState.items.get(holder.getAdapterPosition()));
                break;
        }
    }
}
