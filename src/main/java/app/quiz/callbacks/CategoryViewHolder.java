/*
 * Holds one score card's binding and makes the whole card clickable. A click reads the
 * FavoriteRecord at this holder's current adapter position and passes its categoryId as the
 * "category_id" argument. It then navigates to quizDetailsFragment and afterwards calls
 * onNavigated on the adapter's context, which must be a MainActivity.
 */
package app.quiz.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import databinding.BestScoreItemBinding;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import java.util.List;

import app.records.FavoriteRecord;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CardAdapter adapter;
    public final BestScoreItemBinding binding;

    public CategoryViewHolder(CardAdapter cardAdapter, BestScoreItemBinding itemBinding) {
        super((CardView) itemBinding.a);
        this.adapter = cardAdapter;
        this.binding = itemBinding;
        CardView cardView = (CardView) itemBinding.a;
        // The holder is its own listener, so the record is looked up when the click happens rather
        // than when the card was bound.
        cardView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        CardAdapter cardAdapter = this.adapter;
        // The list is read through the adapter's data field, so a click reflects whatever record
        // sits at the holder's position at that moment.
        bundle.putInt("category_id", ((FavoriteRecord) ((List) cardAdapter.data).get(getAdapterPosition())).categoryId);
        androidx.navigation.Navigation.findNavController((CardView) this.binding.a).navigate(R.id.quizDetailsFragment, bundle, null);
        // onNavigated runs only after navigate returns. The cast throws ClassCastException if the
        // adapter's context is some other Context type.
        MainActivity activity = (MainActivity) cardAdapter.context;
        activity.onNavigated();
    }
}
