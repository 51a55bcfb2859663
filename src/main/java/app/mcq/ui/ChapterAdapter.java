/*
 * Shows Chapter titles as RecyclerView rows, highlighting the current search text in each title
 * and painting each row a random colour. chapters drives the count and binding, allChapters is a
 * copy made at construction, and filtering is handed to one ListFilter built with this adapter.
 * The three flags and the stored context are read by ChapterViewHolder when a row is tapped.
 */
package app.mcq.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.AnswerFormatter;

public final class ChapterAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public final ListFilter filter = new ListFilter(this, 9);
    public final List chapters;
    public final ArrayList allChapters;
    public final boolean showAll;
    public final boolean showCategoryName;
    public final boolean showShortQuestions;
    public String searchQuery;

    public ChapterAdapter(ArrayList arrayList, boolean showAll, boolean showCategoryName, boolean showShortQuestions) {
        // Kept by reference, so chapters is the caller's own list, while allChapters is a separate
        // snapshot.
        this.chapters = arrayList;
        this.allChapters = new ArrayList(arrayList);
        this.showAll = showAll;
        this.showCategoryName = showCategoryName;
        this.showShortQuestions = showShortQuestions;
    }

    @Override
    public final int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ChapterViewHolder holder = (ChapterViewHolder) recyclerViewHolder;
        String title = ((Chapter) chapters.get(i)).title;

        // A null or empty query binds the title unchanged. Otherwise the first case-insensitive
        // match keeps its casing inside a font tag, so Pain Management with query pain becomes
        // <font color='#FFEB3B'>Pain</font> Management.
        if (searchQuery != null && searchQuery.length() > 0) {
            int indexOf = title.toLowerCase().indexOf(searchQuery.toLowerCase());

            int lastIndex = indexOf + searchQuery.length();
            if (indexOf != -1) {
                String original = title.substring(indexOf, lastIndex);

                // Quoting makes characters such as ( or $ in a title literal, both in the pattern
                // and in the replacement.
                title = title.replaceFirst(Pattern.quote(original),
                        Matcher.quoteReplacement("<font color='#FFEB3B'>" + original + "</font>"));
            }
        }

        // Shows position + 1, not chapterId.
        holder.numberView.setText(String.valueOf(i + 1));
        Spanned html = AnswerFormatter.fromHtml(title);
        holder.titleView.setText(html);

        // Random background color for each item
        int color = Color.parseColor("#" + Integer.toHexString(new Random().nextInt(2345678) + 10000000));
        // The sum runs from 10000000 to 12345677, which is 989680 to BC614D in hex and always six
        // digits, so parseColor reads an opaque #RRGGBB colour. A new value is drawn on every
        // bind.
        holder.colorView.setBackgroundColor(color);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        this.context = recyclerView.getContext();
        // The hosting context has to be a MockTestsFragmentHolder
        MockTestsFragmentHolder holderContext = (MockTestsFragmentHolder) recyclerView.getContext();

        View inflate = LayoutInflater.from(recyclerView.getContext())
                .inflate(2131427428, recyclerView, false);

        return new ChapterViewHolder(this, inflate);

    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }
}
