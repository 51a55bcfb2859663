package app.mcq.ui;

import app.adapter.McqItemClickListener;

import recycler.RecyclerViewHolder;

import databinding.McqItemBinding;

public final class McqViewHolder2 extends RecyclerViewHolder {
    public final McqQuestionAdapter adapter;
    public final McqItemBinding binding;

    /**
     * Listeners are attached once per holder. They resolve the question at click time, so a
     * recycled holder needs no rewiring.
     */
    public McqViewHolder2(McqQuestionAdapter mcqQuestionAdapter, McqItemBinding mcqItemBinding) {
        super(mcqItemBinding.root);
        this.adapter = mcqQuestionAdapter;
        this.binding = mcqItemBinding;
        mcqItemBinding.imageButton.setOnClickListener(new McqClickListener(this, 0));
        mcqItemBinding.actionButton.setOnClickListener(new McqClickListener(this, 1));
        mcqItemBinding.detailButton.setOnClickListener(new McqItemClickListener(this, 6, mcqItemBinding));
    }
}
