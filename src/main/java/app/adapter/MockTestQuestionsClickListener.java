/*
 * One listener class serves two buttons on the mock test questions screen. Kind 0 opens a dialog
 * that summarises the chapters chosen so far, and any other kind moves on to the next screen. Both
 * paths read the fragment's mockTestViewModel, so its categories and isQuickRandomTest must be
 * current when the click arrives.
 */
package app.adapter;

import android.os.Bundle;
import android.support.v4.media.session.PremiumChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestQuestionsFragment;

/**
 * Click listener that either shows the selection summary dialog or opens the next screen.
 */
public final class MockTestQuestionsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the summary dialog and any other value selects navigation.
     */
    public final int kind;
    public final MockTestQuestionsFragment fragment;

    public MockTestQuestionsClickListener(MockTestQuestionsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final MockTestQuestionsFragment mockTestQuestionsFragment = this.fragment;
                // Nothing happens unless the check on the fragment's context passes.
                if (!PremiumChecker.isPremium(mockTestQuestionsFragment.getActivity())) {
                    return;
                }
                // A regular mock test navigates without arguments. A quick random test passes the
                // fixed category name and the flag to a different destination.
                if (!mockTestQuestionsFragment.mockTestViewModel.isQuickRandomTest) {
                    // The nav controller is found from the binding's root, which is cast to
                    // RelativeLayout, so the root view must be of that type.
                    Navigation.findNavController((RelativeLayout)mockTestQuestionsFragment.binding.root).navigate(R.id.saveMockTestFragment, null, null);
                    return;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("category_name", "Quick Random Test");
                // isQuickRandomTest is already known to be true on this path, so the flag passed
                // is always true.
                bundle.putBoolean("is_quick_random_test", mockTestQuestionsFragment.mockTestViewModel.isQuickRandomTest);
                Navigation.findNavController((RelativeLayout)mockTestQuestionsFragment.binding.root).navigate(R.id.quizSettingsFragment, bundle, null);
                return;
            }
            case 0: {
                final MockTestQuestionsFragment mockTestQuestionsFragment2 = this.fragment;
                // Builds a dialog listing the current selections through a kind 0 TopicAdapter,
                // which shows rank, name, count and percentage.
                final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mockTestQuestionsFragment2.requireActivity());
                final View f;
                // toUpperCase() with no argument uses the default locale of the device.
                materialAlertDialogBuilder.setTitle("Selection Summary:".toUpperCase());
                materialAlertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                // Falls back to Q() when no inflater is cached yet.
                LayoutInflater layoutInflater = mockTestQuestionsFragment2.getLayoutInflater();
                if (layoutInflater == null) {
                    layoutInflater = mockTestQuestionsFragment2.getLayoutInflater();
                }
                // Inflating with a null parent drops the layout's root layout params, and the
                // dialog supplies its own container through setView.
                f = layoutInflater.inflate(R.layout.dialog_selection_summary, null);
                final RecyclerView recyclerView = (RecyclerView)f.findViewById(R.id.selection_summary_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mockTestQuestionsFragment2.requireContext()));
                // The adapter receives the view model's categories as they stand at click time.
                recyclerView.setAdapter(new TopicAdapter(mockTestQuestionsFragment2.mockTestViewModel.categories));
                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it, which leaves the OK button as the way out.
                materialAlertDialogBuilder.setView(f).setCancelable(false);
                materialAlertDialogBuilder.setPositiveButton("OK", new CancelClickListener(2));
                materialAlertDialogBuilder.create().show();
            }
        }
    }
}
