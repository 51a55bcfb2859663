/*
 * RecyclerView adapter that shows interview questions with their answers, highlights the current
 * search text and draws each row's favourite star from preferences. The constructor first copies
 * each question's favourite flag from preferences, then picks items and copies it into
 * filteredItems. Binding, the item count and the filter all work on filteredItems only.
 */
package app.interview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.adapter.ListFilter;
import app.quiz.callbacks.FavoritePredicate;
import text.AnswerFormatter;

/**
 * Interview or important questions. items holds the screen's questions (only the favourites when
 * favoriteOnly), filteredItems the rows shown (ListFilter 6 fills it). Favourites live in the
 * "favorite_questions" preferences: key "<id>" is 1 for a favourite, "total_fav_questions" counts
 * them.
 */
public final class InterviewAdapter extends RecyclerView.Adapter<InterviewViewHolder> implements Filterable {
    public final Context context;
    public List items;
    public ArrayList filteredItems;
    public String query;
    public Filter filter;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public InterviewAdapter(Context context, ArrayList questions, boolean favoriteOnly) {
        this.context = context;
        this.prefs = context.getSharedPreferences("favorite_questions", Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.editor = prefs.edit();
        // Missing keys read as 0, so a question never starred is not a favourite.
        for (Object question : questions) {
            InterviewQuestion interviewQuestion = (InterviewQuestion) question;
            interviewQuestion.setFavorite(prefs.getInt(String.valueOf(interviewQuestion.getId()), 0));
        }
        // Without favoriteOnly, items is the caller's list itself, not a copy.
        this.items = favoriteOnly ? (List) questions.stream().filter(new FavoritePredicate(this, 1)).collect(Collectors.toList()) : questions;
        // A separate copy lets the filter replace the shown rows while items keeps the full set.
        this.filteredItems = new ArrayList(items);
        this.filter = new ListFilter(this, 6);
    }

    @NonNull
    @Override
    public InterviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interview_question, parent, false);
        return new InterviewViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewViewHolder holder, int position) {
        InterviewQuestion question = (InterviewQuestion) filteredItems.get(position);
        String text = question.getUsefulQuestionText();
        if (query != null && query.length() > 0) {
            // The search is case-insensitive. For example, query "ecg" in "The ECG test" gives
            // start 4 and target "ECG", which is wrapped in a yellow font tag with its own casing
            // kept. Only the first match is highlighted.
            int start = text.toLowerCase().indexOf(query.toLowerCase());
            if (start != -1) {
                String target = text.substring(start, start + query.length());
                // quote and quoteReplacement make regex characters in the target, and any $ or \
                // in the replacement, literal.
                text = text.replaceFirst(Pattern.quote(target), Matcher.quoteReplacement("<font color='#FFEB3B'>" + target + "</font>"));
            }
        }
        // Numbers follow the filtered position, so they restart from 1 after filtering.
        holder.questionText.setText(AnswerFormatter.fromHtml((position + 1) + ". " + text));
        holder.answerText.setText(AnswerFormatter.fromHtml(question.getUsefulQuestionAnswer()));
        // The star reads preferences at bind time, so a favourite saved since the constructor
        // shows on the next bind.
        holder.favoriteIcon.setImageResource(prefs.getInt(String.valueOf(question.getId()), 0) == 1 ? R.drawable.star_filled : R.drawable.star_empty);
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
