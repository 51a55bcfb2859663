/*
 * Shows multiple-choice questions numbered from 1, highlights the first match of the search query,
 * and ticks each row's check box when its question is in the view model's selections. Rows are
 * built by inflating a layout and checking for four child views. Context is captured at view
 * creation; items, query, filter, viewModel and position are public fields that must be set before
 * rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import app.favorite.data.McqItemBinding;
import androidx.core.content.ContextCompat;
import text.AnswerFormatter;
import util.CipherKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class McqAdapter extends RecyclerView.Adapter
    implements Filterable
{
    public Context context;
    public List items;
    public ArrayList filteredItems;
    public String query;
    public Filter filter;
    public MockTestViewModel viewModel;
    public boolean answersLoaded;
    public Map answers;
    /**
     * Category id used to build selection keys, matching the categoryId part of keys made by
     * recordSelection.
     */
    public int position;

    public McqAdapter()
    {
        super();
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position )
    {
        int num = position + 1;

        String text = ((McqQuestion) items.get(position)).getQuestionText();

        if( query != null && query.length() > 0 )
        {
            // Case-insensitive match on lowercased copies; the index is then used on the original
            // text. Example: query "cell" in "Red Cell count" gives startPos 4, endPos 8 and
            // target "Cell".
            int startPos = text.toLowerCase().indexOf( query.toLowerCase() );
            int endPos = startPos + query.length();

            if (startPos != -1)
            {
                String target = text.substring(startPos, endPos);
                String replacement = "<font color='#FFEB3B'>" + target + "</font>";
                // Only the first occurrence is wrapped, keeping the text's own case; quoting stops
                // regex characters in the question or the markup from being read as patterns.
                text = text.replaceFirst(Pattern.quote(target), Matcher.quoteReplacement(replacement));
            }
        }

        ((TextView)((McqViewHolder)viewHolder).binding.numberText).setText( String.valueOf( num ) + ")");

        McqItemBinding binding = ((McqViewHolder)viewHolder).binding;
        ((TextView) binding.questionText).setText( AnswerFormatter.fromHtml( text ) );

        // Loaded once: after any selection exists for this category, answers points to the view
        // model's own map, so later selections show without reloading.
        if( !answersLoaded && viewModel.hasSelectionFor( this.position ))
        {
            answersLoaded = true;
            answers = viewModel.selections;
        }
        if( answersLoaded )
        {
            if( answers != null && answers.size() > 0 )
            {
                // Key format matches recordSelection, e.g. category 3 and question 17 give "3_17".
                String key = this.position + "_" + ((McqQuestion) items.get( position )).getId();
                if( answers.containsKey( key ))
                    ((CheckBox) binding.checkBox).setChecked( true );
                else
                    ((CheckBox) binding.checkBox).setChecked( false );
            }
        }

            // Each bind resets the collapsed-choices icon and empties and hides the note, so a
            // recycled row keeps nothing from its earlier use.
            Drawable img = ContextCompat.getDrawable(context, R.drawable.ic_choices_collapsed);
            ((TextView) binding.questionText).setCompoundDrawablesWithIntrinsicBounds(null, null, img, null );
            ((TextView) binding.noteText).setText( "" );
            ((TextView) binding.noteText).setVisibility( View.GONE );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup recyclerView, int i )
    {
        context = recyclerView.getContext();
        // i2 tracks which view id is being checked so the exception names the first view that is
        // missing.
        View inflate = LayoutInflater.from( recyclerView.getContext() ).inflate( 2131427424, recyclerView, false );
        int i2 = 2131230923;
        CheckBox checkBox = (CheckBox) CipherKeys.findChildViewById( inflate, 2131230923);
        if (checkBox != null) {
            i2 = 2131230947;
            TextView textView = (TextView) CipherKeys.findChildViewById( inflate, 2131230947);
            if (textView != null) {
                i2 = 2131231533;
                TextView textView2 = (TextView) CipherKeys.findChildViewById( inflate, 2131231533);
                if (textView2 != null) {
                    i2 = 2131231538;
                    TextView textView3 = (TextView) CipherKeys.findChildViewById( inflate, 2131231538);
                    if (textView3 != null) {
                       return new McqViewHolder(this, new McqItemBinding((ConstraintLayout) inflate, checkBox, textView, textView2, textView3));
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final Filter getFilter()
    {
        return filter;
    }
}
