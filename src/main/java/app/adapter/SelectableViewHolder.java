/*
 * Holds one card row of a ContentAdapter list and attaches ClickHandler type 0 to its checkbox,
 * which adds or removes the row's chapter from the adapter's selection and enables or disables the
 * adapter's host button.
 */
package app.adapter;

import android.widget.CheckBox;

import androidx.cardview.widget.CardView;

import app.binding.ViewHolderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final ViewHolderBinding binding;

    public SelectableViewHolder(ContentAdapter adapter, final ViewHolderBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((CheckBox) binding.second).setOnClickListener(new ClickHandler(this, 0));
    }
}
