/*
 * Holds the save screen's button, title field and summary list, plus a boolean, in final fields
 * set once by the constructor.
 */
package layouts;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the save mock test screen (fragment_save_mock_test): the save button, the title
 * field and the selection summary list. flag is the value the tree passes with the views.
 */
public final class NumberDialogBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final EditText titleEditText;
    public final RecyclerView recycler;
    public final boolean flag;

    /**
     * Arguments are kept without checks in declaration order. flag is carried along with the views
     * and is not read here.
     */
    public NumberDialogBinding(ConstraintLayout root, Button button, EditText titleEditText, RecyclerView recycler, boolean flag) {
        this.root = root;
        this.button = button;
        this.titleEditText = titleEditText;
        this.recycler = recycler;
        this.flag = flag;
    }
}
