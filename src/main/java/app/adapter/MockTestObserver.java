/*
 * Two chained observers that each run once, choosing an index and saving a mock test. Kind 0 reads
 * the question count. Above zero, it starts watching the highest category id; otherwise it uses
 * 1001 and saves at once. Each kind then removes its own observer.
 */
package app.adapter;

import com.garnero.medical_surgical_nursing.mock_tests.SaveMockTestFragment;

public final class MockTestObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final SaveMockTestFragment fragment;

    public MockTestObserver( SaveMockTestFragment saveMockTestFragment, int i) {
        this.kind = i;
        this.fragment = saveMockTestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Integer num = (Integer) obj;
        switch (kind) {
            case 0:
                int intValue = num;
                SaveMockTestFragment fragment = this.fragment;
                if (intValue > 0) {
                    fragment.viewModel.getMaxCategoryId().observe(fragment.getViewLifecycleOwner(), fragment.secondListener);
                } else {
                    fragment.viewModel.selectedIndex = 1001;
                    SaveMockTestFragment.saveMockTest(fragment);
                }
                fragment.viewModel.getQuestionCount().removeObserver(fragment.firstListener);
                return;
            default:
                SaveMockTestFragment fragment2 = this.fragment;
                // The new index is one past the highest id; for example, 40 gives 41.
                fragment2.viewModel.selectedIndex = num.intValue() + 1;
                SaveMockTestFragment.saveMockTest(fragment2);
                fragment2.viewModel.getMaxCategoryId().removeObserver(fragment2.secondListener);
                return;
        }
    }
}
