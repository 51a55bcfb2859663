/*
 * Immutable holder; secondaryView holds the RecyclerView and emptyView the TextView, both stored
 * as given with no null checks.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the favourite categories list (fragment_favorite_categories): the empty-list
 * text and the list of chapters.
 */
public final class FavoriteCategoriesBinding {
    public final FrameLayout root;
    public final TextView emptyView;
    public final RecyclerView secondaryView;

    public FavoriteCategoriesBinding(FrameLayout root, TextView emptyView, RecyclerView secondaryView) {
        this.root = root;
        this.emptyView = emptyView;
        this.secondaryView = secondaryView;
    }
}
