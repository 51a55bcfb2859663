/*
 * Holds the Q&A hub's root and two cards in final fields set once. card1 and card2 match
 * QuestionAndAnswersClickListener's actions 0 and 1.
 */
package questions;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the Q&A hub (fragment_question_and_answers): the root and its two cards (essay
 * questions, interview questions).
 */
public final class QuestionAndAnswersBinding {
    public final ConstraintLayout root;
    public final CardView card1;
    public final CardView card2;

    public QuestionAndAnswersBinding(ConstraintLayout root, CardView card1, CardView card2) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
    }
}
