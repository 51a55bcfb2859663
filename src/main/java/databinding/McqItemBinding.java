/*
 * Turns an inflated MCQ card into a set of typed view fields. inflate inflates the layout and
 * passes its root to bind, which finds each required child by id and builds the binding only when
 * all eight are present. The constructor stores each view under its first name and again under the
 * alias the list code uses, so both names always point at one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnero.medical_surgical_nursing.R;

import util.CipherKeys;

/**
 * View binding of one MCQ card (item_mcq_card): question, up to six options, figure, solution
 * note, and the favourite and share icons.
 */
public final class McqItemBinding {
    public final CardView root;
    public final ImageView favoriteButton;
    public final ImageView mcqImageView;
    public final ImageView detailButton;
    public final RadioGroup optionsGroup;
    public final TextView numberTextView;
    public final TextView solutionTextView;
    public final TextView solutionView;
    public final TextView questionTextView;
    /**
     * The same views under the names the MCQ list holders and listeners use (figure = imageButton,
     * star = actionButton = favoriteIcon).
     */
    public final RadioGroup choicesGroup;
    public final TextView questionNumber;
    public final TextView questionText;
    public final ImageView mcqImage;
    public final ImageView imageButton;
    public final ImageView actionButton;
    public final ImageView favoriteIcon;
    public final TextView solutionText;
    public final TextView solutionContainer;

    /**
     * Takes nine views and sets eighteen fields; solutionText and solutionContainer are two
     * different views, the text and the label, and are not aliases of each other.
     */
    public McqItemBinding(CardView root, ImageView favoriteButton, ImageView mcqImageView, ImageView detailButton,
                          RadioGroup optionsGroup, TextView numberTextView, TextView solutionTextView,
                          TextView solutionView, TextView questionTextView) {
        this.root = root;
        this.favoriteButton = favoriteButton;
        this.mcqImageView = mcqImageView;
        this.detailButton = detailButton;
        this.optionsGroup = optionsGroup;
        this.numberTextView = numberTextView;
        this.solutionTextView = solutionTextView;
        this.solutionView = solutionView;
        this.questionTextView = questionTextView;
        this.choicesGroup = optionsGroup;
        this.questionNumber = numberTextView;
        this.questionText = questionTextView;
        this.mcqImage = mcqImageView;
        this.imageButton = mcqImageView;
        this.actionButton = favoriteButton;
        this.favoriteIcon = favoriteButton;
        this.solutionText = solutionTextView;
        this.solutionContainer = solutionView;
    }

    /**
     * attachToParent is false, so parent only supplies layout parameters and the view is not added
     * to it here; adding it is left to the caller.
     */
    public static McqItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_mcq_card, parent, false));
    }

    /**
     * Checks each child in turn and stops at the first missing one; id always holds the last id
     * tried, so when a lookup fails it names that view.
     */
    public static McqItemBinding bind(View root) {
        int id = R.id.mcq_favorite_icon;
        ImageView favoriteButton = (ImageView) CipherKeys.findChildViewById(root, id);
        if (favoriteButton != null) {
            id = R.id.questionImage;
            ImageView mcqImageView = (ImageView) CipherKeys.findChildViewById(root, id);
            if (mcqImageView != null) {
                id = R.id.mcq_share_icon;
                ImageView detailButton = (ImageView) CipherKeys.findChildViewById(root, id);
                if (detailButton != null) {
                    id = R.id.choiceGroup;
                    RadioGroup optionsGroup = (RadioGroup) CipherKeys.findChildViewById(root, id);
                    if (optionsGroup != null) {
                        id = R.id.mcq_question_number;
                        TextView numberTextView = (TextView) CipherKeys.findChildViewById(root, id);
                        if (numberTextView != null) {
                            id = R.id.solution_text;
                            TextView solutionTextView = (TextView) CipherKeys.findChildViewById(root, id);
                            if (solutionTextView != null) {
                                id = R.id.solution_label;
                                TextView solutionView = (TextView) CipherKeys.findChildViewById(root, id);
                                if (solutionView != null) {
                                    id = R.id.questionText;
                                    TextView questionTextView = (TextView) CipherKeys.findChildViewById(root, id);
                                    if (questionTextView != null) {
                                        // root is cast to CardView, so a layout whose root is
                                        // another view type throws ClassCastException here.
                                        return new McqItemBinding((CardView) root, favoriteButton, mcqImageView, detailButton,
                                                optionsGroup, numberTextView, solutionTextView, solutionView, questionTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that id, for example the solution_label id when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
