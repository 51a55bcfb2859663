/*
 * Handles clicks on the mock-test creation screen, with the action picked by the kind fixed at
 * construction. Kind 0 opens a summary dialog that lists the view model's current categories
 * through a TopicAdapter. Kind 1 and every other value move on through the fragment's static
 * navigateToMockTest.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mock_tests.CreateMockTestFragment;

import java.util.List;

public final class MockTestClickListener implements View.OnClickListener {
    public final CreateMockTestFragment fragment;
    public final int kind;

    public MockTestClickListener(CreateMockTestFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CreateMockTestFragment f = fragment;
        switch (kind) {
            case 0: {
                // requireActivity throws if the fragment is not attached, so this click must
                // arrive while the screen is shown.
                Context context = f.requireActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                String title = "Selection Summary:".toUpperCase();
                View controller;
                builder.setTitle(title);
                builder.setIcon(R.mipmap.ic_launcher);
                LayoutInflater inflater = f.getLayoutInflater();
                if (inflater == null) {
                    inflater = f.getLayoutInflater();
                }
                // Inflated with no parent because the builder attaches the view itself through
                // setView below; the list is then looked up by its numeric resource id.
                RecyclerView summaryRecycler = (RecyclerView)
                        (controller = inflater.inflate(R.layout.dialog_selection_summary, null))
                                .findViewById(2131231321);
                summaryRecycler.setLayoutManager(new LinearLayoutManager(f.requireContext()));
                List summaryTopics = f.mockTestViewModel.categories;
                summaryRecycler.setAdapter(new TopicAdapter(summaryTopics));
                // Not cancelable, so back presses and outside taps do nothing; the OK button's
                // CancelClickListener of kind 0 is what closes it.
                builder.setView(controller).setCancelable(false);
                builder.setPositiveButton("OK", new CancelClickListener(0));
                builder.create().show();
                return;
            }
            case 1:
                CreateMockTestFragment.navigateToMockTest(f);
                return;
            default:
                CreateMockTestFragment.navigateToMockTest(f);
                return;
        }
    }
}
