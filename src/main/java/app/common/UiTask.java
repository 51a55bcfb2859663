/*
 * Finishes two background jobs on the main thread. For kind 0, source must be an IntTaskRunnable
 * whose target is a CustomRandomMockTestFragment, and the task moves to the quiz settings screen.
 * Any other kind expects a DatabaseTask whose receiver is a FragmentDataObserver targeting a
 * FavoriteWordsFragment, and installs a fresh ContentAdapter over the collected results. If kind
 * and source do not match, a ClassCastException is thrown.
 */
package app.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContentAdapter;
import app.adapter.FragmentDataObserver;
import app.adapter.IntTaskRunnable;
import app.favorite.data.DatabaseTask;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment;
import com.garnero.medical_surgical_nursing.mock_tests.CustomRandomMockTestFragment;

/**
 * The main-thread end of a background task, posted to a fragment's handler; kind picks the task
 * that posted it.
 */
public final class UiTask implements Runnable {
    public final Object source;
    public final int kind;

    public UiTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The random picks are recorded: hide the progress and open the quiz settings of a
                // quick random test over them.
                CustomRandomMockTestFragment fragment = (CustomRandomMockTestFragment) ((IntTaskRunnable) source).target;
                // Both view model values are set before navigate runs, so they are already in
                // place when the settings screen opens.
                fragment.mockTestViewModel.isQuickRandomTest = true;
                fragment.mockTestViewModel.setLimit(8);
                // The bundle becomes the arguments of quizSettingsFragment; the category name
                // doubles as the screen's label text.
                Bundle bundle = new Bundle();
                bundle.putString("category_name", "Quick Random Test");
                bundle.putBoolean("is_quick_random_test", true);
                Navigation.findNavController(fragment.requireView()).navigate(R.id.quizSettingsFragment, bundle);
                break;
            }
            default: {
                // Shows the favourite words DatabaseTask 4 collected, in their sorted order.
                FavoriteWordsFragment fragment = (FavoriteWordsFragment) ((FragmentDataObserver) ((DatabaseTask) source).receiver).target;
                // The screen may have been left while the list was built.
                if (!fragment.isAdded()) {
                    break;
                }
                // A new adapter replaces any earlier one and is built from the fragment's current
                // searchResults, viewModel and wordIndex.
                fragment.adapter = new ContentAdapter(fragment.searchResults, fragment.viewModel, fragment.wordIndex);
                fragment.adapter.auxiliary = fragment.requireActivity();
                RecyclerView list = (RecyclerView) fragment.binding.q;
                // A RecyclerView lays out no rows without a layout manager, so it is attached
                // here, vertical and linear.
                list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                // The progress bar is hidden only after the list has its adapter.
                list.setAdapter(fragment.adapter);
                ((ProgressBar) fragment.binding.p).setVisibility(View.GONE);
                break;
            }
        }
    }
}
