/*
 * Immutable holder: the constructor stores the root, the list and kind as given, with no checks,
 * so callers reach the views without looking them up again.
 */
package binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The appendix screen: a FrameLayout root around the list. kind is the number the tree passes
 * with the views.
 */
public final class AppendixBinding {
    public final FrameLayout root;
    public final int kind;
    public final RecyclerView content;

    public AppendixBinding(FrameLayout root, int kind, RecyclerView content) {
        this.root = root;
        this.kind = kind;
        this.content = content;
    }
}
