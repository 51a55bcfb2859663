/*
 * Holds the binding for one favourite question row and wires its buttons once at creation. The
 * image and detail buttons get FavoriteButtonClickListener in modes 0 and 1. The action button
 * gets an ActionClickListener with code 5, and all three read this holder's quizState.
 */
package app.mcq.ui;

import app.adapter.ContentAdapter;
import app.adapter.ActionClickListener;
import databinding.McqItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteMcqViewHolder extends RecyclerView.ViewHolder {
    public final McqItemBinding binding;
    public final ContentAdapter quizState;

    public FavoriteMcqViewHolder(ContentAdapter quizState, McqItemBinding binding) {
        super(binding.root);
        this.quizState = quizState;
        this.binding = binding;
        binding.imageButton.setOnClickListener(new FavoriteButtonClickListener(this, 0));
        binding.detailButton.setOnClickListener(new FavoriteButtonClickListener(this, 1));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 5, binding));
    }
}
