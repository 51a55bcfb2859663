/*
 * Holds one results row. The adapter sets binding right after construction, so binding is null
 * until then.
 */
package app.quiz.callbacks;

import android.view.View;

import databinding.QuizItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class QuizResultViewHolder extends ViewHolder {

    public QuizItemBinding binding;
    public QuizResultViewHolder(View view) {
        super(view);
    }
}
