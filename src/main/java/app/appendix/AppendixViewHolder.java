/*
 * Holds the image, term and description views of one appendix card so that binding a row never
 * searches the view tree again.
 */
package app.appendix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

public final class AppendixViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView termText;
    public final TextView descriptionText;

    public AppendixViewHolder(View view) {
        super(view);
        // The lookups run once, when RecyclerView creates the holder, and the casts fail at that
        // point if the layout's ids hold other view types.
        this.imageView = (ImageView) view.findViewById(R.id.appendix_image);
        this.termText = (TextView) view.findViewById(R.id.appendix_term);
        this.descriptionText = (TextView) view.findViewById(R.id.appendix_description);
    }
}
