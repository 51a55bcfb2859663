/*
 * Routes a compound button's checked change by kind. Kind 0 writes the new state into the quiz
 * settings fragment's random flag. Kinds 1, 2 and any other value offer the state to a checkbox,
 * switch or compat switch preference's change listener, and set the preference only when that
 * listener accepts it.
 */
package app.quiz.callbacks;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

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
                // A false result from callChangeListener vetoes the change, leaving the
                // preference's stored state as it was.
                if (((CheckBoxPreference) this.target).callChangeListener(z)) ((CheckBoxPreference) this.target).setChecked(z);
                return;
            case 2:
                if (((SwitchPreference) this.target).callChangeListener(z)) ((SwitchPreference) this.target).setChecked(z);
                return;
            default:
                if (((SwitchPreferenceCompat) this.target).callChangeListener(z)) ((SwitchPreferenceCompat) this.target).setChecked(z);
                return;
        }
    }
}
