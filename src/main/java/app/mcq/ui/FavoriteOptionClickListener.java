/*
 * Grades a tap on one choice of a favourite question, then locks the question. It compares the
 * tapped RadioButton's text with the answer rendered by AnswerFormatter.fromHtml and colours the
 * tapped choice. It stores the tapped index in the adapter's selections map under questionId,
 * highlights the matching choice, and removes every choice's listener.
 */
package app.mcq.ui;

import android.view.View;
import android.widget.RadioButton;

import app.adapter.ContentAdapter;
import text.AnswerFormatter;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.util.HashMap;

public final class FavoriteOptionClickListener implements View.OnClickListener {
    public final int position;
    public final FavoriteMcqViewHolder holder;
    public final ContentAdapter quizState;
    public final int questionId;

    public FavoriteOptionClickListener(ContentAdapter quizState, int position, FavoriteMcqViewHolder holder, int questionId) {
        this.quizState = quizState;
        this.position = position;
        this.holder = holder;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View view) {
        // Grading compares displayed text, so the answer must render to exactly a choice's label.
        // A wrong pick gets one background plus text colour -1, which is the ARGB int for opaque
        // white, and a right pick gets the other background.
        if (!((RadioButton) view).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
            ((RadioButton) view).setBackgroundResource(2131165582);
            ((RadioButton) view).setTextColor(-1);
        } else if (((RadioButton) view).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
            ((RadioButton) view).setBackgroundResource(2131165581);
        }

        // count comes from the choices list, so choicesGroup must have at least that many
        // children, all RadioButtons. For example, four choices means children 0 to 3.
        int count = ((McqQuestion) this.quizState.items.get(this.position)).getChoices().size();
        for (int i = 0; i < count; i++) {
            // The child whose id matches the tapped view gives the stored index. Among the others,
            // the one whose text equals the answer is highlighted, so the answer still shows after
            // a wrong pick.
            if (view.getId() == this.holder.binding.choicesGroup.getChildAt(i).getId()) {
                ((HashMap) this.quizState.selections).put(this.questionId, i);
            } else if (((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
                ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setBackgroundResource(2131165581);
            }
        }

        // This runs after grading and disables every choice, so the first tap is the only answer
        // recorded for this bound row.
        for (int i = 0; i < count; i++) {
            ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setOnClickListener(null);
            ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setClickable(false);
        }
    }
}
