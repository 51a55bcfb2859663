/*
 * Turns a spinner selection into a quiz settings update by using the selected position as an index
 * into values, so the spinner's adapter must list the same array in the same order. Kind 0 sets
 * the question count. Kind 1 passes the value as the range start, and kind 2 or any other kind
 * passes it as the range end.
 */
package app.quiz.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

public final class RangeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final QuizSettingsFragment fragment;
    public final Integer[] values;

    public RangeSpinnerListener(QuizSettingsFragment quizSettingsFragment, Integer[] numArr, int i) {
        this.kind = i;
        this.fragment = quizSettingsFragment;
        this.values = numArr;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                this.fragment.setQuestionCount(this.values[i]);
                return;
            case 1:
                // Passes 0 for the other end, with true marking the start side; with values {1, 2,
                // 3} and position 2, kind 1 passes 3 as the start.
                QuizSettingsFragment.updateRangeSelection(this.fragment, this.values[i], 0, true);
                return;
            default:
                QuizSettingsFragment.updateRangeSelection(this.fragment, 0, this.values[i], false);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Clearing a selection changes nothing for any kind.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
