/*
 * Keeps the custom random test screen's button, overlay and chapter list, plus a boolean, in final
 * fields set once by the constructor.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the custom random test screen (custom_random_mock_test): the next button, the
 * loading overlay and the chapter list. flag is the value the tree passes with the views.
 */
public final class CustomRandomMockTestBinding {
    public final FrameLayout root;
    public final MaterialButton button;
    public final LinearLayout secondaryView;
    public final RecyclerView recyclerView;
    public final boolean flag;

    /**
     * Arguments are stored without checks in declaration order. flag only records the boolean
     * handed over with the views and is not read here.
     */
    public CustomRandomMockTestBinding(FrameLayout root, MaterialButton button, LinearLayout secondaryView, RecyclerView recyclerView, boolean flag) {
        this.root = root;
        this.button = button;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.flag = flag;
    }
}
