/*
 * Handles the two buttons of NumberOfQuestionsDialogFragment: kind 0 sends the spinner's chosen
 * number to the parent fragment, and any other kind only closes the dialog.
 */
package app.adapter;

import android.view.View;
import android.widget.Spinner;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final NumberOfQuestionsDialogFragment owner;

    public DialogButtonListener( NumberOfQuestionsDialogFragment numberOfQuestionsDialogFragment, int i) {
        this.kind = i;
        this.owner = numberOfQuestionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The parent fragment must implement CountSelectionCallback; the selected item's
                // text is trimmed and then parsed as an int.
                NumberOfQuestionsDialogFragment owner = this.owner;
                ((CountSelectionCallback) owner.getParentFragment()).onCountSelected(Integer.parseInt(((Spinner) owner.binding.spinner).getSelectedItem().toString().trim()));
                owner.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
