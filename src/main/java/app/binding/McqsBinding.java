/*
 * Holds the views of one of two card layouts behind shared field names. The constructor that runs
 * is picked by its parameter types, so argument order decides which layout's view lands in which
 * field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding shared by two cards, one constructor each: a saved mock test row (item_mock_test)
 * and an answer review card (item_answer_review).
 */
public final class McqsBinding {
    public final CardView root;
    public final TextView detail;
    public final ImageView image;
    /**
     * Typed Object so one field can hold the edit ImageView of a mock test row or the RadioGroup
     * of a review card; a reader must know the layout to cast it.
     */
    public final Object options;
    public final TextView counter;
    public final TextView title;
    public final TextView subtitle;

    /** Mock test row: number, delete icon, edit icon, question count, title, creation date. */
    public McqsBinding(CardView root, TextView detail, ImageView image, ImageView options, TextView counter, TextView title, TextView subtitle) {
        // Fields are stored as passed, with no null checks.
        this.root = root;
        this.detail = detail;
        this.image = image;
        this.options = options;
        this.counter = counter;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** Answer review card: figure, choices, solution text, solution label, number, question. */
    public McqsBinding(CardView root, ImageView image, RadioGroup options, TextView detail, TextView subtitle, TextView counter, TextView title) {
        // The same fields get other views here: detail is the solution text and subtitle is the
        // solution label.
        this.root = root;
        this.image = image;
        this.options = options;
        this.detail = detail;
        this.subtitle = subtitle;
        this.counter = counter;
        this.title = title;
    }
}
