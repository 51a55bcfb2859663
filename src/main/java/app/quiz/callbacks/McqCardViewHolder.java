package app.quiz.callbacks;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.adapter.ClickHandler;
import app.adapter.MockTestsAdapter;

import binding.McqsBinding;

import recycler.RecyclerViewHolder;

public final class McqCardViewHolder extends RecyclerViewHolder {

    public final McqsBinding binding;
    public final MockTestsAdapter adapter;

    public McqCardViewHolder(MockTestsAdapter adapter, McqsBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // The handler is attached once per holder, so the same handler serves every item later
        // bound to this card.
        ClickHandler clickHandler = new ClickHandler(this, 5);
        ((ImageView) binding.favoriteIcon).setOnClickListener(clickHandler);
    }
}
