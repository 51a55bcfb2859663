/*
 * Holds the views of one selectable chapter card plus a number supplied by its creator, and does
 * no lookup or checking of its own.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of a selectable chapter card (chapter_data_layout): check box, colour line, title
 * and number. kind is the number the tree passes with the views.
 */
public final class ViewHolderBinding {
    public final CardView root;
    /**
     * The check box that marks the chapter selected.
     */
    public final CheckBox second;
    /**
     * The colour line, a plain View.
     */
    public final View third;
    public final TextView fourth;
    public final TextView fifth;
    /**
     * Stored unchanged for whoever reads the binding.
     */
    public final int kind;

    public ViewHolderBinding(CardView root, CheckBox second, View third, TextView fourth, TextView fifth, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }
}
