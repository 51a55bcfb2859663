/*
 * Binds one chapter card row and, on a tap, navigates to another destination, passing the tapped
 * chapter's id, file name and title as bundle arguments read from the adapter's current items.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;

import databinding.ChapterCardBinding;

import app.mcq.ui.Chapter;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SearchableListAdapter adapter;
    public final ChapterCardBinding binding;

    public CategoryViewHolder(SearchableListAdapter adapter, ChapterCardBinding binding){
        // The card root is both the holder's item view and the click target, so a tap anywhere on
        // the card reaches onClick.
        super((CardView) binding.o);
        this.adapter = adapter;
        this.binding = binding;
        ((CardView)binding.o).setOnClickListener(this);
    }

    @Override
    public final void onClick( View view )
    {
        // A tap while the row is being removed or refiltered has no position.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Bundle bundle = new Bundle();

        // Each argument looks up the row's current position in the adapter's items list, which
        // filtering may replace, so the chapter always matches what is shown now.
        bundle.putInt("category_id", ((Chapter) adapter.items.get(getAdapterPosition())).chapterId);
        bundle.putString("category_file_name", ((Chapter) adapter.items.get(getAdapterPosition())).fileName);
        bundle.putString("category_name", ((Chapter) adapter.items.get(getAdapterPosition())).title);
        Navigation.findNavController( (CardView)binding.o ).navigate(2131231170, bundle, null );
    }


}
