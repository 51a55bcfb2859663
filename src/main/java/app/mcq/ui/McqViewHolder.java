package app.mcq.ui;

import app.adapter.ContentAdapter;
import app.adapter.HolderClickListener;
import app.databinding.McqItemBinding;

import r0.V_2;

public final class McqViewHolder extends V_2 {
    public final McqItemBinding binding;
    public final ContentAdapter quizState;

    /**
     * Modes 0 and 1 wire the image and detail buttons to the matching switch branches in
     * McqButtonClickListener. The action button gets code 4, where the favorite holder passes 5.
     */
    public McqViewHolder(ContentAdapter quizState, McqItemBinding binding) {
        super(binding.root);
        this.quizState = quizState;
        this.binding = binding;
        binding.imageButton.setOnClickListener(new McqButtonClickListener(this, 0));
        binding.detailButton.setOnClickListener(new McqButtonClickListener(this, 1));
        binding.actionButton.setOnClickListener(new HolderClickListener(this, 4, binding));
    }
}
