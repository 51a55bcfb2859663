/*
 * Inflates or binds the screen that lists one quiz's records. inflate builds the layout without
 * attaching it and calls bind, which finds the delete button, empty text, title and list in that
 * order and throws as soon as one is missing. The constructor stores the delete button twice, so
 * fab and secondaryView are the same object.
 */
package app.favorite.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.CipherKeys;

/**
 * View binding of one quiz's records (fragment_quiz_details). The delete button is reached as fab
 * and as secondaryView, the same view.
 */
public final class QuizDetailsBinding {
    public final FrameLayout root;
    public final FloatingActionButton fab;
    public final FloatingActionButton secondaryView;
    public final TextView emptyView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public QuizDetailsBinding(FrameLayout root, FloatingActionButton fab, TextView emptyView, TextView titleView,
                              RecyclerView recyclerView) {
        this.root = root;
        this.fab = fab;
        // Both names refer to one button, so a listener or visibility change through one shows
        // through the other.
        this.secondaryView = fab;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static QuizDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, adding the root to a parent is left to the caller.
        return bind(inflater.inflate(R.layout.fragment_quiz_details, parent, false));
    }

    public static QuizDetailsBinding bind(View root) {
        // id always holds the id last tried, so the exception names the first missing view.
        int id = R.id.quiz_details_delete;
        FloatingActionButton deleteButton = (FloatingActionButton) CipherKeys.findChildViewById(root, id);
        if (deleteButton != null) {
            // Reached only when the delete button exists; each lookup depends on the one before
            // it.
            id = R.id.quiz_details_empty;
            TextView emptyText = (TextView) CipherKeys.findChildViewById(root, id);
            if (emptyText != null) {
                id = R.id.quiz_details_title;
                TextView title = (TextView) CipherKeys.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.quiz_details_list;
                    RecyclerView list = (RecyclerView) CipherKeys.findChildViewById(root, id);
                    if (list != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // FrameLayout.
                        return new QuizDetailsBinding((FrameLayout) root, deleteButton, emptyText, title, list);
                    }
                }
            }
        }
        // For example, if the title is missing, the message ends with the resource name of
        // quiz_details_title, and the views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
