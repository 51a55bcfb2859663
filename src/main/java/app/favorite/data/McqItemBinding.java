/*
 * Holds the views of one selectable question row of a mock test chapter; the references are stored
 * as given, with no lookup or checks.
 */
package app.favorite.data;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one question row of a mock test chapter (item_mock_question): check box, number,
 * question text and the choices shown under it.
 */
public final class McqItemBinding {
    public final ConstraintLayout root;
    public final CheckBox checkBox;
    public final TextView numberText;
    public final TextView questionText;
    /**
     * The choices text shown under the question.
     */
    public final TextView noteText;

    public McqItemBinding(ConstraintLayout root, CheckBox checkBox, TextView numberText, TextView questionText, TextView noteText) {
        this.root = root;
        this.checkBox = checkBox;
        this.numberText = numberText;
        this.questionText = questionText;
        this.noteText = noteText;
    }
}
