/*
 * Immutable holder: the constructor stores the root, the result list and the title view as given,
 * with no checks, for callers to fill the list and set the title.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the quiz answers review (fragment_quiz_result): the list of answered questions
 * under the quiz title.
 */
public final class QuizResultBinding {
    public final RelativeLayout root;
    public final RecyclerView resultList;
    public final TextView title;

    public QuizResultBinding(RelativeLayout root, RecyclerView resultList, TextView title) {
        this.root = root;
        this.resultList = resultList;
        this.title = title;
    }
}
