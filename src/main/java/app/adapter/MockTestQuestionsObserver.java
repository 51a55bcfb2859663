/*
 * Reacts to two observed streams from the mock test questions screen, and kind decides how
 * onChanged reads its value. The count kind updates views on the fragment's binding directly, so
 * it must be delivered on the main thread. Kind 0 only starts a worker thread and returns.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnero.medical_surgical_nursing.mock_tests.MockTestQuestionsFragment;

import java.util.Map;

/**
 * Observer whose reaction depends on kind. kind 0 receives the answer map, and any other kind
 * receives a count.
 */
public final class MockTestQuestionsObserver implements androidx.lifecycle.Observer {
    public final int kind;

    public MockTestQuestionsObserver(MockTestQuestionsFragment mockTestQuestionsFragment, int i) {
        this.kind = i;
        this.fragment = mockTestQuestionsFragment;
    }
    public final MockTestQuestionsFragment fragment;

    @Override
    public final void onChanged(Object newValue) {
        switch (kind) {
            default:
                // The value must be a non-null Integer, because unboxing null would throw
                // NullPointerException.
                Integer confidentCount = (Integer) newValue;
                int count = confidentCount.intValue();
                MockTestQuestionsFragment fragment = this.fragment;
                // A count of 0 or less hides the layout (8 is View.GONE) and shows "0". A positive
                // count shows it (0 is View.VISIBLE).
                if (count <= 0) {
                    ((LinearLayout) fragment.binding.countLayout)
                            .setVisibility(8);
                    ((TextView) fragment.binding.countText).setText("0");
                } else {
                    ((LinearLayout) fragment.binding.countLayout)
                            .setVisibility(0);
                    ((TextView) fragment.binding.countText).setText(
                            String.valueOf((Object) confidentCount));
                }
                return;
            // No break follows, but this is the last case, so control leaves the switch after the
            // thread starts.
            case 0:
                Map answers =
                        (Map) newValue;
                // Hands the answer map to a new thread through TaskRunnable kind 3, so that work
                // runs off the calling thread.
                new Thread(new TaskRunnable(this, 3, answers))
                        .start();
        }
        ;
    }
}
