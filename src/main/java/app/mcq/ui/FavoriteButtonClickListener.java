/*
 * Handles the image and detail buttons of a favourite question row, with the action chosen by
 * mode. Mode 0 shows the question's image in a FigureDialogFragment, and any other mode passes the
 * question to MainActivity.shareMcq. Both read the McqQuestion at the holder's current adapter
 * position from the ContentAdapter's items.
 */
package app.mcq.ui;

import android.view.View;

import app.adapter.ContentAdapter;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import androidx.fragment.app.FragmentManager;

public final class FavoriteButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final FavoriteMcqViewHolder holder;

    public FavoriteButtonClickListener(FavoriteMcqViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A question with no image turns this tap into a no-op.
                if (((McqQuestion) holder.quizState.items.get(holder.getAdapterPosition())).getMcqImage() != null) {
                    ContentAdapter quizState = holder.quizState;
                    // The adapter's host must be a MainActivity, because the dialog needs its
                    // support FragmentManager.
                    FragmentManager fragmentManager = ((MainActivity) quizState.host).getSupportFragmentManager();
                    FigureDialogFragment.newInstance(((McqQuestion) quizState.items.get(holder.getAdapterPosition())).getMcqImage()).show(fragmentManager, null);
                }
                break;
            // Every mode other than 0 lands here, so the detail button's mode 1 shares.
            default:
                MainActivity context = (MainActivity) view.getContext();
                context.shareMcq((McqQuestion) holder.quizState.items.get(holder.getAdapterPosition()));
                break;
        }
    }
}
