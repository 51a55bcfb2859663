/*
 * Holds one row of the saved mock-tests list. Its constructor wires the title, subtitle and image
 * to MockTestMenuListener with codes 0, 1 and 2, and the options icon to ActionClickListener.
 * openMockTest reads the row's FavoriteWordEntity through the adapter and opens the quiz settings
 * screen for that mock test.
 */
package app.adapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import java.util.List;

import app.binding.McqsBinding;
import entities.FavoriteWordEntity;
import androidx.recyclerview.widget.RecyclerView;

public final class MockTestViewHolder extends RecyclerView.ViewHolder {
    public final MockTestsAdapter adapter;
    public final McqsBinding binding;

    public MockTestViewHolder(MockTestsAdapter mockTestsAdapter, McqsBinding binding) {
        super((CardView) binding.root);
        this.adapter = mockTestsAdapter;
        this.binding = binding;
        ((TextView) binding.title).setOnClickListener(new MockTestMenuListener(this, 0));
        ((TextView) binding.subtitle).setOnClickListener(new MockTestMenuListener(this, 1));
        ((ImageView) binding.options).setOnClickListener(new ActionClickListener(this, 0, binding));
        ((ImageView) binding.image).setOnClickListener(new MockTestMenuListener(this, 2));
    }

    /**
     * Does nothing unless PremiumChecker reports premium status for the adapter's context.
     */
    public static void openMockTest(MockTestViewHolder mockTestViewHolder) {
        MockTestsAdapter mockTestsAdapter = mockTestViewHolder.adapter;
        if (android.support.v4.media.session.PremiumChecker.isPremium(mockTestsAdapter.context)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_quiz_for_mock_tests", true);

            // The position is read at call time, so the bundle describes the row's current item;
            // getAdapterPosition is called again on each of the following lines.
            int adapterPosition = mockTestViewHolder.getAdapterPosition();
            List items = mockTestsAdapter.items;
            bundle.putInt("mock_test_id", ((FavoriteWordEntity) items.get(adapterPosition)).id);
            bundle.putString("mock_test_title", ((FavoriteWordEntity) items.get(mockTestViewHolder.getAdapterPosition())).title);
            // The file name is built from the id, so id 7 gives "mock_test_7".
            bundle.putString("mock_test_file_name", "mock_test_" + ((FavoriteWordEntity) items.get(mockTestViewHolder.getAdapterPosition())).id);

            // setPopUpTo with inclusive false removes destinations above mockTestsFragment,
            // keeping that list on the back stack. The adapter's context is then cast to
            // MainActivity, so the list must be hosted in that activity.
            androidx.navigation.Navigation.findNavController((CardView) mockTestViewHolder.binding.root)
                    .navigate(R.id.quizSettingsFragment, bundle,
                    new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.mockTestsFragment, false).build());

            ((MainActivity) mockTestsAdapter.context).onNavigation();
        }
    }
}
