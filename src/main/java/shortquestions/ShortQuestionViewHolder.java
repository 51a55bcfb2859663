/*
 * Holder for one essay question card whose binding is assigned after construction rather than
 * passed in.
 */
package shortquestions;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.data.DashboardBinding;

/**
 * One essay question card; SearchableListAdapter sets binding after building it.
 */
public final class ShortQuestionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the adapter sets it, so nothing may read it between construction and that
     * assignment.
     */
    public DashboardBinding binding;

    public ShortQuestionViewHolder(CardView itemView) {
        super(itemView);
    }
}
