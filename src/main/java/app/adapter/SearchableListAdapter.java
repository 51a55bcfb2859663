/*
 * One adapter serves two lists chosen by viewType: 0 shows chapter cards, and any other value
 * shows short questions with their answers. Both paths number rows from 1, highlight the first
 * case-insensitive match of the query, and paint a color stripe picked at random on each bind.
 * onCreateViewHolder inflates the matching layout, checks that each required child view exists,
 * and wraps it in CategoryViewHolder or ShortQuestionViewHolder. Items, query and filter are
 * public fields set from outside; items must hold Chapter objects for type 0 and ShortQuestion
 * objects otherwise, or the casts fail.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ChapterCardBinding;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestion;

import app.favorite.data.DashboardBinding;
import app.mcq.ui.Chapter;
import shortquestions.ShortQuestionViewHolder;
import text.AnswerFormatter;
import util.CipherKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class SearchableListAdapter extends RecyclerView.Adapter
    implements Filterable
{
    /**
     * Fixed at construction; every method branches on it, so one instance never mixes row kinds.
     */
    public final int viewType;

    public SearchableListAdapter( int viewType )
    {
        super();
        this.viewType = viewType;
    }

    public List items;
    public ArrayList filteredItems;
    public String query;
    public Filter filter;

    @Override
    public final int getItemCount() {
        // Both branches return the full items size, so the count does not depend on viewType.
        switch (viewType)
        {
            case 0:
                return items.size();

            default:
                return items.size();
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                int num = position + 1;

                // Chapter rows show the title with a plain number, without the closing parenthesis
                // that McqAdapter adds.
                String text = ((Chapter) items.get(position)).title;
                if (query != null && query.length() > 0)
                {
                    // Example: query "card" in "Cardiac Care" gives startPos 0 and endPos 4, and
                    // "Card" is wrapped in a yellow font tag in its original case.
                    int startPos = text.toLowerCase().indexOf(query.toLowerCase());
                    int endPos = startPos + query.length();

                    if (startPos != -1)
                    {
                        String target = text.substring(startPos, endPos);
                        String replacement = "<font color='#FFEB3B'>" + target + "</font>";
                        text = text.replaceFirst(Pattern.quote(target), Matcher.quoteReplacement(replacement));
                    }
                }
                ((TextView) ((CategoryViewHolder) viewHolder).binding.r).setText(String.valueOf(num));
                ((TextView)((CategoryViewHolder) viewHolder).binding.q).setText(AnswerFormatter.fromHtml(text));
                // nextInt(2345678) + 10000000 gives 10000000 to 12345677, hex 989680 to BC614D,
                // always six digits, so parseColor reads an opaque #RRGGBB color whose red part
                // lies between 0x98 and 0xBC.
                String color = "#" + Integer.toHexString(new Random().nextInt(2345678) + 10000000);
                ((View) ((CategoryViewHolder)viewHolder).binding.p).setBackgroundColor(Color.parseColor(color));
                break;
            default:
                int num2 = position + 1;

                // Same highlighting steps as the chapter branch, applied to the question text.
                String text2 = ((ShortQuestion) items.get(position)).getQuestionText();
                if (query != null && query.length() > 0)
                {
                    int startPos = text2.toLowerCase().indexOf(query.toLowerCase());
                    int endPos = startPos + query.length();

                    if (startPos != -1)
                    {
                        String target = text2.substring(startPos, endPos);
                        String replacement = "<font color='#FFEB3B'>" + target + "</font>";
                        text2 = text2.replaceFirst(Pattern.quote(target), Matcher.quoteReplacement(replacement));
                    }
                }
                ((TextView) ((ShortQuestionViewHolder) viewHolder).binding.numberText).setText(String.valueOf(num2));
                ((TextView) ((ShortQuestionViewHolder) viewHolder).binding.questionText).setText(AnswerFormatter.fromHtml(text2));
                ((TextView)((ShortQuestionViewHolder) viewHolder).binding.answerText).setText(((ShortQuestion) items.get(position)).getAnswer());
                // Range 10000000 to 16666665 is hex 989680 to FE5029, still six digits, so the
                // color stays opaque with a wider red range than chapter cards.
                String color2 = "#" + Integer.toHexString(new Random().nextInt(6666666) + 10000000);
                ((View) ((ShortQuestionViewHolder) viewHolder).binding.colorView).setBackgroundColor(Color.parseColor(color2));
                break;
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (viewType)
        {
            case 0:
                recyclerView.getContext();
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427431, recyclerView, false);
                // i2 holds the id being checked, so the exception names the first view that is
                // missing.
                int i2 = 2131230980;
                View colorView = CipherKeys.findChildViewById(inflate, 2131230980);
                if (colorView != null) {
                    i2 = 2131231315;
                    // The nested list and the first text view must be present, but only the color
                    // view and the last two text views go into the binding.
                    RecyclerView nestedList = (RecyclerView) CipherKeys.findChildViewById(inflate, 2131231315);
                    if (nestedList != null) {
                        i2 = 2131231518;
                        TextView textView = (TextView) CipherKeys.findChildViewById(inflate, 2131231518);
                        if (textView != null) {
                            i2 = 2131231563;
                            TextView textView2 = (TextView) CipherKeys.findChildViewById(inflate, 2131231563);
                            if (textView2 != null) {
                                i2 = 2131231564;
                                TextView textView3 = (TextView) CipherKeys.findChildViewById(inflate, 2131231564);
                                if (textView3 != null) {
                                return new CategoryViewHolder(this, new ChapterCardBinding((CardView) inflate, colorView, textView2, textView3));
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent from the chapter card layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                // Short-question rows use their own layout with four required child views.
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131427435, recyclerView, false);
                int i3 = 2131230983;
                View colorView2 = CipherKeys.findChildViewById(inflate2, 2131230983);
                if (colorView2 != null) {
                    i3 = 2131231467;
                    TextView textView4 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231467);
                    if (textView4 != null) {
                        i3 = 2131231473;
                        TextView textView5 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231473);
                        if (textView5 != null) {
                            i3 = 2131231560;
                            TextView textView6 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231560);
                            if (textView6 != null) {
                                // The binding is assigned after construction, since this holder is
                                // built from the card alone.
                                ShortQuestionViewHolder holder = new ShortQuestionViewHolder((CardView) inflate2);
                                holder.binding = new DashboardBinding((CardView) inflate2, colorView2, textView4, textView5, textView6);
                                return holder;
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent from the short-question
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }
    @Override
    public final Filter getFilter() {
        // Both view types share the same filter field.
        switch (viewType) {
            case 0:
                return filter;
            default:
                return filter;
        }
    }
}
