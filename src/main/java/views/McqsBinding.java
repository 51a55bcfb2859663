/*
 * Holds the views of one questions screen as final fields set once in the constructor, so callers
 * reach each view without looking it up again.
 */
package views;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the questions screen of one chapter (mock_test_questions_fragment). countLayout is
 * the button row, shown once a question is chosen, and countText the number chosen.
 */
public final class McqsBinding {
    public final RelativeLayout root;
    public final Button previousButton;
    public final Button nextButton;
    public final FrameLayout fragmentContainerView;
    public final LinearLayout countLayout;
    public final RecyclerView recyclerView;
    public final TextView countText;

    /**
     * Every argument is stored as given, with no null check, so a binding built with a missing
     * view fails only when that field is first used.
     */
    public McqsBinding(RelativeLayout root, Button previousButton, Button nextButton, FrameLayout fragmentContainerView, LinearLayout countLayout, RecyclerView recyclerView, TextView countText) {
        this.root = root;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.fragmentContainerView = fragmentContainerView;
        this.countLayout = countLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }
}
