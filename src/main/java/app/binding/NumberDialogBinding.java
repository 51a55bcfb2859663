/*
 * Holds the views of the question count dialog together with a flag supplied by its creator,
 * storing references only and looking nothing up.
 */
package app.binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the question count dialog (number_dialog): the spinner, the confirm text and the
 * cancel text. flag is the value the tree passes with the views.
 */
public final class NumberDialogBinding {
    public final ConstraintLayout root;
    public final Spinner spinner;
    public final TextView textView;
    public final TextView textView2;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final boolean flag;

    public NumberDialogBinding(ConstraintLayout root, Spinner spinner, TextView textView, TextView textView2, boolean flag) {
        this.root = root;
        this.spinner = spinner;
        this.textView = textView;
        this.textView2 = textView2;
        this.flag = flag;
    }
}
