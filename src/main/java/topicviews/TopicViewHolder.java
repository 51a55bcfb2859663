package topicviews;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import app.adapter.TopicAdapter;

/**
 * One topic card of TopicAdapter; titleView shows the topic's name.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final TopicAdapter adapter;
    public final TextView titleView;

    public TopicViewHolder(TopicAdapter adapter, CardView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.topic_title);
    }
}
