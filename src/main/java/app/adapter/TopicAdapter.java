/*
 * A list adapter whose mode is fixed by the constructor used. The list constructor sets kind 0,
 * showing `ChapterScore` rows with rank, topic name, question count and percentage. The no-arg
 * constructor sets kind 1, showing `Topic` names from an array. The no-arg constructor leaves
 * `items` null, so a `Topic[]` must be assigned before the list asks for a count.
 * `onCreateViewHolder`, `getItemCount` and `onBindViewHolder` all branch on `kind` the same way
 * and cast `items` accordingly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import data.Db;

import java.util.List;

import android.view.ViewGroup;
import model.Topic;
import topicviews.TopicViewHolder;
import util.CipherKeys;

public final class TopicAdapter extends RecyclerView.Adapter {
    public final int kind;
    /**
     * This holds a `List` of `ChapterScore` for kind 0 and a `Topic[]` for any other kind. A
     * mismatch throws `ClassCastException` on the first count or bind.
     */
    public Object items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // `viewType` is ignored; `kind` alone chooses the layout and holder.
        switch (this.kind) {
            default: {
                final CardView cardView = (CardView)LayoutInflater.from(view.getContext()).inflate(2131427438, view, false);
                return new TopicViewHolder(this, cardView);
            }
            case 0: {
                final View root = LayoutInflater.from(view.getContext()).inflate(2131427429, view, false);
                // id reported when a required child view is missing
                int missingId = 2131230947;
                final TextView numberView = (TextView) CipherKeys.findChildViewById(root, 2131230947);
                if (numberView != null) {
                    missingId = 2131231227;
                    final TextView countView = (TextView) CipherKeys.findChildViewById(root, 2131231227);
                    if (countView != null) {
                        missingId = 2131231261;
                        final TextView percentView = (TextView) CipherKeys.findChildViewById(root, 2131231261);
                        if (percentView != null) {
                            missingId = 2131231492;
                            final TextView nameView = (TextView) CipherKeys.findChildViewById(root, 2131231492);
                            if (nameView != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                final Db binding = new Db();
                                binding.n = numberView;
                                binding.o = countView;
                                binding.p = percentView;
                                binding.q = nameView;
                                final ScoreViewHolder scoreViewHolder = new ScoreViewHolder(constraintLayout);
                                scoreViewHolder.binding = binding;
                                return scoreViewHolder;
                            }
                        }
                    }
                }
                // A layout lacking any of the four views fails here, at holder creation, with the
                // resource name in the message, rather than later at bind.
                final String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((List)this.items).size();
            default:
                return ((Topic[])this.items).length;
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final ScoreViewHolder scoreViewHolder = (ScoreViewHolder)viewHolder;
                final Db binding2 = scoreViewHolder.binding;
                ((TextView)binding2.n).setText(String.valueOf(position + 1));
                final Db binding = scoreViewHolder.binding;
                final TextView q = (TextView)binding.q;
                final List list = (List)this.items;
                q.setText(((ChapterScore)list.get(position)).topicName);
                final String value = String.valueOf(((ChapterScore)list.get(position)).questionCount);
                ((TextView)binding.o).setText(value);
                // The percentage gets two decimals and a percent sign, so 87.5 shows as "87.50%".
                // `String.format` uses the default locale, so the decimal separator can be a
                // comma.
                final String percent = String.format("%.2f", Double.valueOf(((ChapterScore)list.get(position)).percentage)).concat("%");
                ((TextView)binding.p).setText(percent);
                return;
            }
            default:
                final TopicViewHolder topicViewHolder = (TopicViewHolder)viewHolder;
                // Only the topic's name is bound; each row shows one title taken from the array by
                // position.
                final Topic topic = ((Topic[])this.items)[position];
                topicViewHolder.titleView.setText(topic.name);
        }
    }

    /**
     * Kind 1 starts with no items; the caller sets the `Topic[]`.
     */
    public TopicAdapter() {
        this.kind = 1;
    }

    public TopicAdapter(final List items) {
        this.kind = 0;
        this.items = items;
    }
}
