/*
 * Holds the binding for one quiz question row and wires its buttons at creation. The image and
 * detail buttons get McqButtonClickListener in modes 0 and 1. The action button gets an
 * ActionClickListener with code 4, and the listeners read this holder's quizState.
 */
package app.mcq.ui;

import app.adapter.ContentAdapter;
import app.adapter.ActionClickListener;
import databinding.McqItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class McqViewHolder extends RecyclerView.ViewHolder {
    public final McqItemBinding binding;
    public final ContentAdapter quizState;

    public McqViewHolder(ContentAdapter quizState, McqItemBinding binding) {
        super(binding.root);
        this.quizState = quizState;
        this.binding = binding;
        binding.imageButton.setOnClickListener(new McqButtonClickListener(this, 0));
        binding.detailButton.setOnClickListener(new McqButtonClickListener(this, 1));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 4, binding));
    }
}
