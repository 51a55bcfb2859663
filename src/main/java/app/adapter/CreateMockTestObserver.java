/*
 * Reacts to LiveData updates for the mock-test creation screen, with the branch fixed by the kind
 * given at construction. Kinds 0 and 1 update views in CreateMockTestFragment's binding. Kind 2
 * passes a map to a TaskRunnable on a new thread. Any other kind merges saved category links into
 * the fragment's MockTestViewModel: it fills the selections map and the per-category counts, then
 * publishes the selection total and the counts through the view model's LiveData fields.
 */
package app.adapter;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnero.medical_surgical_nursing.mock_tests.CreateMockTestFragment;

import entities.CategoryLink;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CreateMockTestObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed per instance; it must match the value type the observed LiveData emits, or the cast in
     * onChanged fails.
     */
    public final int kind;
    public final CreateMockTestFragment fragment;

    public CreateMockTestObserver( CreateMockTestFragment createMockTestFragment, int i) {
        this.kind = i;
        this.fragment = createMockTestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is used directly as a View visibility constant, such as 0 for visible
                // or 8 for gone.
                Integer num = (Integer) obj;
                ((ProgressBar) this.fragment.binding.progressBar).setVisibility(num.intValue());
                return;
            case 1:
                Integer num2 = (Integer) obj;
                int intValue = num2.intValue();
                CreateMockTestFragment createMockTestFragment = this.fragment;
                // A zero or negative count hides the counter and resets its text to "0".
                if (intValue <= 0) {
                    ((LinearLayout) createMockTestFragment.binding.countContainer).setVisibility(8);
                    ((TextView) createMockTestFragment.binding.countText).setText("0");
                    return;
                }
                ((LinearLayout) createMockTestFragment.binding.countContainer).setVisibility(0);
                ((TextView) createMockTestFragment.binding.countText).setText(String.valueOf(num2));
                return;
            case 2:
                Map map = (Map) obj;
                // Each emitted map gets its own new Thread, so the work runs off the main thread.
                new Thread(new TaskRunnable(this, 1, map)).start();
                return;
            default:
                // Loads the saved questions of a mock test that is being edited
                List list = (List) obj;
                MockTestViewModel mockTestViewModel = this.fragment.mockTestViewModel;
                // An empty list leaves the view model as it is and publishes nothing.
                if (list.size() > 0) {
                    Iterator it = list.iterator();
                    HashMap hashMap = mockTestViewModel.selections;
                    HashMap hashMap2 = mockTestViewModel.categoryAnswerCounts;
                    while (it.hasNext()) {
                        CategoryLink link = (CategoryLink) it.next();
                        try {
                            int i2 = link.categoryId;
                            int i3 = link.questionId;
                            // The key joins the category and question ids; for example, category 3
                            // and question 17 give "3_17".
                            hashMap.put(i2 + "_" + i3, new IntPair(i2, i3));
                            // This needs an existing count for the category. A missing count fails
                            // on unboxing and is caught and logged, but the put above has already
                            // run.
                            hashMap2.put(i2, Integer.valueOf(((Integer) hashMap2.get(i2)).intValue() + 1));
                        } catch (Exception e2) {
                            Log.e("MoctTestViewModel", "addMockQuestionsForEditing: Number format exception!", e2);
                        }
                    }
                    // The answered total is the number of distinct keys in the selections map, not
                    // the length of the list.
                    Integer valueOf = Integer.valueOf(hashMap.size());
                    mockTestViewModel.answeredCount.setValue(valueOf);
                    mockTestViewModel.categoryAnswerCountsLive.setValue(hashMap2);
                    return;
                }
                return;
        }
    }
}
