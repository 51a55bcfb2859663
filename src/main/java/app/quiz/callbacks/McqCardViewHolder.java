/*
 * Wraps a McqsBinding as a RecyclerView row for MockTestsAdapter, using the binding's root, cast
 * to CardView, as the item view. The constructor attaches a ClickHandler of kind 5, built around
 * this holder, to the binding's image.
 */
package app.quiz.callbacks;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.adapter.ClickHandler;
import app.adapter.MockTestsAdapter;

import app.binding.McqsBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class McqCardViewHolder extends ViewHolder {

    public final McqsBinding binding;
    public final MockTestsAdapter adapter;

    public McqCardViewHolder(MockTestsAdapter adapter, McqsBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ClickHandler clickHandler = new ClickHandler(this, 5);
        ((ImageView) binding.image).setOnClickListener(clickHandler);
    }
}
