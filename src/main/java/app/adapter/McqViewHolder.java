package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite.data.McqItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A viewHolder for a multiple-choice question row.
 */
public final class McqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final McqAdapter adapter;
    public final McqItemBinding binding;

    /**
     * Creates the holder and registers the click listeners on the check box and the question text.
     *
     * @param adapter       The adapter to which this viewHolder is added to.
     * @param binding The view reference for the row layout.
     */
    public McqViewHolder(McqAdapter adapter, McqItemBinding binding)
    {
        super( (ConstraintLayout) binding.root );
        this.adapter = adapter;
        this.binding = binding;

        ((CheckBox)binding.checkBox).setOnClickListener(this );

        ((TextView)binding.questionText).setOnClickListener( new ActionClickListener( this, 1, binding ) );
    }

    /**
     * Handles clicks on the check box: if the check on the adapter's context fails,
     * the toggle is undone; otherwise the work runs on a background thread.
     */
    @Override
    public final void onClick(View view )
    {
        Context context = adapter.context;

        // By the time this runs the click has already flipped the box. When the check fails,
        // flipping it again restores the previous state.
        if( !android.support.v4.media.session.PremiumChecker.isPremium( context ))
        {
            CompoundButton checkBox = (CheckBox)view;
            checkBox.setChecked( !checkBox.isChecked() );
        }
        else
        {
            // The clicked view is handed to a background thread, so that work runs off the main
            // thread.
            new Thread( new TaskRunnable( this, 4, view ) ).start();
        }
    }
}
