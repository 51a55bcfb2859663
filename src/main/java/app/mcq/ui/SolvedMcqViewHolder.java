/*
 * Binds one solved MCQ row through McqItemBinding, using its root as the holder's view. The image
 * and detail buttons share McqClickListener, told apart by kinds 0 and 1. The action button's
 * ActionClickListener, of kind 6, also receives the binding.
 */
package app.mcq.ui;

import app.adapter.ActionClickListener;

import androidx.recyclerview.widget.RecyclerView;

import databinding.McqItemBinding;

public final class SolvedMcqViewHolder extends RecyclerView.ViewHolder {
    public final McqQuestionAdapter adapter;
    public final McqItemBinding binding;

    /**
     * Listeners are attached once per holder. They resolve the question at click time, so a
     * recycled holder needs no rewiring.
     */
    public SolvedMcqViewHolder(McqQuestionAdapter mcqQuestionAdapter, McqItemBinding mcqItemBinding) {
        super(mcqItemBinding.root);
        this.adapter = mcqQuestionAdapter;
        this.binding = mcqItemBinding;
        mcqItemBinding.imageButton.setOnClickListener(new McqClickListener(this, 0));
        mcqItemBinding.detailButton.setOnClickListener(new McqClickListener(this, 1));
        mcqItemBinding.actionButton.setOnClickListener(new ActionClickListener(this, 6, mcqItemBinding));
    }
}
