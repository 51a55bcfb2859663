/*
 * Observes a List and fills the details fragment's RecyclerView q. On every change it hides view
 * r. If the list is empty it shows view o and hides q; otherwise it installs a vertical
 * LinearLayoutManager and a new type 0 CardAdapter over the list. Both mode values run the same
 * steps.
 */
package app.quiz.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.quiz.QuizTopLevelDetailsFragment;

import java.util.List;

public final class QuizListObserver implements Observer {
    public final int mode;
    public final QuizTopLevelDetailsFragment fragment;

    public QuizListObserver(QuizTopLevelDetailsFragment quizTopLevelDetailsFragment, int mode) {
        this.mode = mode;
        this.fragment = quizTopLevelDetailsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        // Every emitted value must be a List; a null value throws at size().
        List list = (List) value;
        switch (mode) {
            case 0:
                QuizTopLevelDetailsFragment quizTopLevelDetailsFragment = this.fragment;
                ((TextView) quizTopLevelDetailsFragment.binding.r).setVisibility(8);
                if (list.size() == 0) {
                    ((TextView) quizTopLevelDetailsFragment.binding.o).setVisibility(0);
                    ((RecyclerView) quizTopLevelDetailsFragment.binding.q).setVisibility(8);
                    return;
                }

                RecyclerView recyclerView = (RecyclerView) quizTopLevelDetailsFragment.binding.q;
                // A new layout manager and adapter are made on every change instead of updating
                // the existing adapter, so each emission rebuilds the list.
                recyclerView.setLayoutManager(new LinearLayoutManager(quizTopLevelDetailsFragment.requireContext()));
                ((RecyclerView) quizTopLevelDetailsFragment.binding.q).setAdapter(new CardAdapter(list));
                return;
            default:
                QuizTopLevelDetailsFragment detailsFragment = this.fragment;
                ((TextView) detailsFragment.binding.r).setVisibility(8);
                if (list.size() == 0) {
                    ((TextView) detailsFragment.binding.o).setVisibility(0);
                    ((RecyclerView) detailsFragment.binding.q).setVisibility(8);
                    return;
                }

                // The non-zero mode repeats the mode 0 steps exactly on the same fragment views.
                RecyclerView resultsList = (RecyclerView) detailsFragment.binding.q;
                resultsList.setLayoutManager(new LinearLayoutManager(detailsFragment.requireContext()));
                ((RecyclerView) detailsFragment.binding.q).setAdapter(new CardAdapter(list));
                return;
        }
    }
}
