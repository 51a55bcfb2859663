/*
 * Finds the question, answer and star views of one item_interview_question row once, and keeps the
 * adapter for the click handler.
 */
package app.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import app.adapter.ClickHandler;

/**
 * One interview question row; the star toggles the favourite (ClickHandler's default branch).
 */
public final class InterviewViewHolder extends RecyclerView.ViewHolder {
    public final InterviewAdapter adapter;
    public final TextView questionText;
    public final TextView answerText;
    public final ImageView favoriteIcon;

    public InterviewViewHolder(InterviewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.questionText = (TextView) view.findViewById(R.id.interview_question_text);
        this.answerText = (TextView) view.findViewById(R.id.interview_answer_text);
        this.favoriteIcon = (ImageView) view.findViewById(R.id.interview_favorite_icon);
        // The listener is attached once here, so a recycled holder keeps the same one.
        // ClickHandler kind 15 receives this holder rather than a position.
        this.favoriteIcon.setOnClickListener(new ClickHandler(this, 15));
    }
}
