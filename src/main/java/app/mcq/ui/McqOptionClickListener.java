/*
 * Grades a tap on one quiz question choice and then freezes all choices. It matches the tapped
 * RadioButton's text with the answer rendered by AnswerFormatter.fromHtml and colours the tapped
 * choice. It records the tapped child index in the adapter's selections map under the String
 * selectionKey, highlights the matching choice, and clears every choice's listener.
 */
package app.mcq.ui;

import android.view.View;
import android.widget.RadioButton;

import app.adapter.ContentAdapter;
import text.AnswerFormatter;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.util.HashMap;

public final class McqOptionClickListener implements View.OnClickListener {
    public final int position;
    public final McqViewHolder holder;
    public final ContentAdapter quizState;
    public final String selectionKey;

    public McqOptionClickListener(ContentAdapter quizState, int position, McqViewHolder holder, String selectionKey) {
        this.quizState = quizState;
        this.position = position;
        this.holder = holder;
        this.selectionKey = selectionKey;
    }

    @Override
    public final void onClick(View view) {
        // The match is on rendered text, so an answer that does not render exactly like any label
        // marks every pick wrong. A wrong pick gets text colour -1, the ARGB int for opaque white.
        if (!((RadioButton) view).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
            ((RadioButton) view).setBackgroundResource(2131165582);
            ((RadioButton) view).setTextColor(-1);
        } else if (((RadioButton) view).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
            ((RadioButton) view).setBackgroundResource(2131165581);
        }

        // The loops run over the question's choice count and assume choicesGroup holds that many
        // RadioButton children. For example, three choices means indexes 0, 1 and 2.
        int count = ((McqQuestion) this.quizState.items.get(this.position)).getChoices().size();
        for (int i = 0; i < count; i++) {
            // The tapped child's index becomes the selection. Any other child whose label equals
            // the answer gets the answer background, so after a wrong pick the answer stays
            // visible.
            if (view.getId() == this.holder.binding.choicesGroup.getChildAt(i).getId()) {
                ((HashMap) this.quizState.selections).put(this.selectionKey, i);
            } else if (((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.quizState.items.get(this.position)).getAnswer()).toString())) {
                ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setBackgroundResource(2131165581);
            }
        }

        // Clearing listeners and clickability afterwards stops a second tap from changing the
        // stored selection.
        for (int i = 0; i < count; i++) {
            ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setOnClickListener(null);
            ((RadioButton) this.holder.binding.choicesGroup.getChildAt(i)).setClickable(false);
        }
    }
}
