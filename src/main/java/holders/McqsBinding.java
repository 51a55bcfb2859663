/*
 * Holds the hub's scroll root and its six cards in final fields, set once by the constructor.
 */
package holders;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the MCQs hub (fragment_mcqs_hub): the scroll root and its six cards in screen
 * order (practice, solved, quiz, mock tests, favourites, scores).
 */
public final class McqsBinding {
    public final NestedScrollView root;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final CardView card6;

    /**
     * Cards are passed in screen order, so card1 to card6 line up with McqsClickListener's actions
     * 0 to 5 (practice through scores).
     */
    public McqsBinding(NestedScrollView root, CardView card1, CardView card2, CardView card3, CardView card4, CardView card5, CardView card6) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
    }
}
