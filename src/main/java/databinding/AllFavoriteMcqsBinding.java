/*
 * Immutable holder; secondaryView is the empty-list text and recyclerView the list, both stored as
 * given with no null checks.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the all favourite MCQs list (fragment_all_favorite_mcqs): the empty-list text
 * and the list of MCQ cards.
 */
public final class AllFavoriteMcqsBinding {
    public final FrameLayout root;
    public final TextView secondaryView;
    public final RecyclerView recyclerView;

    public AllFavoriteMcqsBinding(FrameLayout root, TextView secondaryView, RecyclerView recyclerView) {
        this.root = root;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
    }
}
