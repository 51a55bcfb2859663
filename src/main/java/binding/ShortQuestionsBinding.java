/*
 * Mutable holder; both fields start null and stay null until a caller assigns them.
 */
package binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The essay questions screen: a FrameLayout root around the list.
 */
public final class ShortQuestionsBinding {
    public FrameLayout root;
    public RecyclerView recyclerView;
}
