/*
 * Shows one chapter row in a category list and, on tap, opens that chapter's questions. The
 * constructor looks up the title, subtitle and divider views once and makes the holder its own row
 * click listener. onClick reads the Chapter at the row's current position from the adapter's data
 * list, passes its id, file name and title in a Bundle, navigates, then calls
 * MainActivity.onNavigated.
 */
package app.mcq.ui;

import app.quiz.callbacks.CardAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.MainActivity;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CardAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;

    public CategoryViewHolder(CardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(2131231566);
        this.subtitleView = (TextView) itemView.findViewById(2131231565);
        this.dividerView = itemView.findViewById(2131230981);
        // The holder listens for the whole row, so a tap anywhere on the item runs onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The position is read at tap time, so the Bundle describes the row's present place in the
        // list, not the place it had when bound.
        bundle.putInt("category_id", ((Chapter) ((List) this.adapter.data).get(getAdapterPosition())).chapterId);
        bundle.putString("mcq_file_name", ((Chapter) ((List) this.adapter.data).get(getAdapterPosition())).fileName);
        bundle.putString("category_name", ((Chapter) ((List) this.adapter.data).get(getAdapterPosition())).title);
        NavController navController = Navigation.findNavController(view);
        navController.navigate(2131230913, bundle, null);
        ((MainActivity) this.adapter.context).onNavigated();
    }
}
