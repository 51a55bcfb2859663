/*
 * Immutable holder of the screen's views: the constructor stores its nine arguments as given, with
 * no null checks. Callers then change visibility and text on those same view objects rather than
 * swapping them for others.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the create mock test screen (create_mock_test). countContainer is the button row,
 * shown once a question is chosen, and countText the number chosen.
 */
public final class CreateMockTestBinding {
    public final RelativeLayout root;
    public final Button buttonCancel;
    public final Button buttonRandom;
    public final Button buttonCreate;
    public final FrameLayout fragmentContainerView;
    public final LinearLayout countContainer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView countText;

    /**
     * Arguments are positional and three share the Button type, so swapping buttonRandom and
     * buttonCreate at a call site still compiles but wires the wrong buttons.
     */
    public CreateMockTestBinding(RelativeLayout root, Button buttonCancel, Button buttonRandom, Button buttonCreate, FrameLayout fragmentContainerView, LinearLayout countContainer, ProgressBar progressBar, RecyclerView recyclerView, TextView countText) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonRandom = buttonRandom;
        this.buttonCreate = buttonCreate;
        this.fragmentContainerView = fragmentContainerView;
        this.countContainer = countContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }
}
