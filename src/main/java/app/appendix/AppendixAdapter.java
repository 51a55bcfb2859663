/*
 * Shows appendix entries as cards in a RecyclerView: onCreateViewHolder inflates one item_appendix
 * card per holder, and onBindViewHolder fills it from the entry at that position in filteredItems.
 * getItemCount and binding both read filteredItems, so a filter must replace that list before the
 * adapter is told to redraw. query, imageResourceId and filter are public fields set from outside.
 */
package app.appendix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.appendix.Appendix;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.AnswerFormatter;

/**
 * Appendix entries: items holds them all, filteredItems the ones shown (ListFilter 5 fills it).
 * The first case-insensitive match of query in a term is highlighted.
 */
public final class AppendixAdapter extends RecyclerView.Adapter<AppendixViewHolder> implements Filterable {
    public List items;
    /**
     * Raw list of Appendix objects; it must be non-null before the first layout, because
     * getItemCount reads its size.
     */
    public ArrayList filteredItems;
    /**
     * Null or empty turns highlighting off.
     */
    public String query;
    public Filter filter;
    public int imageResourceId;

    @NonNull
    @Override
    public AppendixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appendix, parent, false);
        return new AppendixViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppendixViewHolder holder, int position) {
        Appendix appendix = (Appendix) filteredItems.get(position);
        String term = appendix.getTerm();
        if (query != null && query.length() > 0) {
            // Both strings are lower-cased only for the search, and start is then used on the
            // original term. For example, term "Blood Pressure" with query "pres" gives start 6.
            int start = term.toLowerCase().indexOf(query.toLowerCase());
            if (start != -1) {
                // Takes the match with the term's own casing, "Pres" in that example.
                String target = term.substring(start, start + query.length());
                // Quoting keeps characters such as "(" or "$" literal. The first exact occurrence
                // is the one at start, because an earlier one would have been an earlier
                // case-insensitive match.
                term = term.replaceFirst(Pattern.quote(target), Matcher.quoteReplacement("<font color='#FFEB3B'>" + target + "</font>"));
            }
        }
        holder.imageView.setImageResource(imageResourceId);
        // The term is parsed as HTML, so the inserted font tag shows as styled text.
        holder.termText.setText(AnswerFormatter.fromHtml(term));
        holder.descriptionText.setText(AnswerFormatter.fromHtml(appendix.getDescription()));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
