package app.quiz.callbacks;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

/**
 * Kind 0 writes the random flag into the quiz config, which later decides whether the question
 * list is shuffled. Other kinds pass the checked state to y on a preference, and target must have
 * the class cast for that kind.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ((QuizSettingsFragment) this.target).viewModel.config.random = z;
                return;
            case 1:
                ((CheckBoxPreference) this.target).y(z);
                return;
            case 2:
                ((SwitchPreference) this.target).y(z);
                return;
            default:
                ((SwitchPreferenceCompat) this.target).y(z);
                return;
        }
    }
}
