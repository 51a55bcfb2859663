/*
 * Holds the views of one of three layouts behind a single class. Each constructor fills only the
 * fields of its own layout, and the others stay null. A reader must therefore know which
 * constructor built the instance before touching a field.
 */
package app.favorite.data;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding shared by three layouts, one constructor each: the home dashboard (four cards in
 * screen order: MCQs, Q&A, glossary, appendix), a short-question card, and the mock tests list.
 * Fields of the other layouts stay null.
 */
public final class DashboardBinding {
    /**
     * Typed View because the three roots differ: NestedScrollView, CardView and FrameLayout.
     */
    public View root;
    public CardView card1;
    public CardView card2;
    public CardView card3;
    public CardView card4;
    public View colorView;
    public TextView numberText;
    public TextView questionText;
    public TextView answerText;
    /**
     * The create button of the mock tests list, shown when the list has no rows.
     */
    public Button emptyView;
    public TextView secondaryView;
    public RecyclerView recyclerView;

    /** Home dashboard (fragment_dashboard). */
    public DashboardBinding(NestedScrollView root, CardView card1, CardView card2, CardView card3, CardView card4) {
        // Cards are stored in screen order, card1 being the topmost.
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
    }

    /** Short-question card (item_short_question). */
    public DashboardBinding(CardView root, View colorView, TextView numberText, TextView questionText, TextView answerText) {
        // The text fields and the list stay null for a short-question card.
        this.root = root;
        this.colorView = colorView;
        this.numberText = numberText;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    /** Mock tests list (mock_tests_fragment): the create button shown when the list is empty, its text, the list. */
    public DashboardBinding(FrameLayout root, Button emptyView, TextView secondaryView, RecyclerView recyclerView) {
        // The cards stay null for the mock tests list.
        this.root = root;
        this.emptyView = emptyView;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
    }
}
