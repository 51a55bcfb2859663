/*
 * Inflates or binds the quiz scores screen. inflate builds the layout without attaching it and
 * hands the root to bind, which looks up the three child views in order and fails fast if one is
 * absent.
 */
package app.favorite.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import util.CipherKeys;

/**
 * View binding of the quiz scores screen (fragment_quiz_scores): o the empty text, q the best-score
 * list, r the loading text.
 */
public final class DetailsBinding {
    public final FrameLayout root;
    public final TextView o;
    public final RecyclerView q;
    public final TextView r;

    public DetailsBinding(FrameLayout root, TextView o, RecyclerView q, TextView r) {
        this.root = root;
        this.o = o;
        this.q = q;
        this.r = r;
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the caller decides where the root is added.
        return bind(inflater.inflate(R.layout.fragment_quiz_scores, parent, false));
    }

    public static DetailsBinding bind(View root) {
        // id always holds the last id tried, so the error names the first view that was missing.
        int id = R.id.quiz_scores_empty;
        TextView emptyText = (TextView) CipherKeys.findChildViewById(root, id);
        if (emptyText != null) {
            // This lookup is reached only after the empty text was found; each nested check
            // depends on the one before it.
            id = R.id.quiz_scores_list;
            RecyclerView list = (RecyclerView) CipherKeys.findChildViewById(root, id);
            if (list != null) {
                id = R.id.quiz_scores_loading;
                TextView loadingText = (TextView) CipherKeys.findChildViewById(root, id);
                if (loadingText != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // FrameLayout.
                    return new DetailsBinding((FrameLayout) root, emptyText, list, loadingText);
                }
            }
        }
        // For example, if the list is missing, id is still quiz_scores_list and the message ends
        // with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
