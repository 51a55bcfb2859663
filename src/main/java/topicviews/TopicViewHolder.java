/*
 * Card holder that registers itself as its card's click listener. On a tap it opens the detail
 * screen for the topic at its current adapter position.
 */
package topicviews;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import app.adapter.TopicAdapter;
import model.Topic;

/**
 * One topic card of TopicAdapter; titleView shows the topic's name. A tap opens the topic's page.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final TextView titleView;

    public TopicViewHolder(TopicAdapter adapter, CardView itemView) {
        super(itemView);
        this.adapter = adapter;
        // The title view is looked up once per holder, not on every bind.
        this.titleView = itemView.findViewById(R.id.topic_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The topic is chosen by the current adapter position, so a holder reused for another row
        // opens that row's topic. The adapter's items are expected to be a Topic array.
        Topic topic = ((Topic[]) adapter.items)[getAdapterPosition()];
        Bundle bundle = new Bundle();
        // The page path and title reach the detail screen under the keys path and chapter_title.
        bundle.putString("path", topic.url);
        bundle.putString("chapter_title", topic.name);
        Navigation.findNavController(view).navigate(R.id.detailFragment, bundle);
    }
}
