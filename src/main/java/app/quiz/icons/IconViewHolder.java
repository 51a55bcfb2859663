/*
 * Binds one list row: the constructor caches the row's image and text views and makes the holder
 * its own click listener. On a tap it reads the entry at the holder's current adapter position
 * from the adapter's data array and puts the entry's path and label into a Bundle. It then
 * navigates to the detail destination with that Bundle and calls the activity's onNavigated.
 */
package app.quiz.icons;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import app.quiz.callbacks.CardAdapter;
import app.quiz.iconitems.IconItem;

/**
 * Row of an icon list (item_icon_chapter). A tap opens the notes page of the entry at this row.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CardAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public IconViewHolder(CardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = (ImageView) itemView.findViewById(R.id.icon_item_image);
        this.label = (TextView) itemView.findViewById(R.id.icon_item_label);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // adapter.data must be an IconItem array here; an array of any other type makes this cast
        // throw ClassCastException.
        IconItem item = ((IconItem[]) adapter.data)[getAdapterPosition()];
        Bundle bundle = new Bundle();
        bundle.putString("path", item.path);
        bundle.putString("chapter_title", item.label);
        Navigation.findNavController(view).navigate(R.id.detailFragment, bundle);
        ((MainActivity) adapter.context).onNavigated();
    }
}
