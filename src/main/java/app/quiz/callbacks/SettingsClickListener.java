/*
 * Handles two clicks on the quiz settings screen. Kind 0 is the range checkbox. Checking it
 * relabels the MCQs label, shows the range-end controls, and fills the from spinner with 1 to
 * totalQuestions and the to spinner with 10 to totalQuestions, each wired to a
 * RangeSpinnerListener. Unchecking it hides the end controls and refreshes the settings. Any other
 * kind is the start button. It shows an error dialog when an enabled range is invalid. Otherwise
 * it copies the mode, count and spinner choices into the view model's config and asks for
 * confirmation, leaving the quiz start to SettingsDialogClickListener.
 */
package app.quiz.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapter.CancelClickListener;
import app.adapter.IntegerArrayFactory;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

import androidx.appcompat.app.AlertDialog;


import java.util.stream.IntStream;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final QuizSettingsFragment fragment;

    public SettingsClickListener(QuizSettingsFragment quizSettingsFragment, int i) {
        this.kind = i;
        this.fragment = quizSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // The box has already toggled when the click listener runs, so true means it
                    // was just checked.
                    boolean checked = ((CheckBox) view).isChecked();
                    QuizSettingsFragment fragment = this.fragment;
                    if (checked) {
                        ((TextView) fragment.binding.mcqsLabel).setText("Range From");
                        ((TextView) fragment.binding.rangeToLabel).setVisibility(0);
                        ((Spinner) fragment.binding.rangeToSpinner).setVisibility(0);
                        // The start button reads this flag to decide whether rangeInvalid should
                        // block the quiz.
                        fragment.rangeEnabled = true;
                        // IntStream.range excludes its upper bound, so adding 1 makes
                        // totalQuestions itself selectable: with 50 questions the from spinner
                        // lists 1 to 50.
                        Integer[] fromValues = (Integer[]) IntStream.range(1, fragment.viewModel.totalQuestions + 1).boxed()
                                .toArray(new IntegerArrayFactory(1));
                        ArrayAdapter fromAdapter = new ArrayAdapter<>(fragment.requireActivity(),
                                android.R.layout.simple_spinner_item, fromValues);
                        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Spinner) fragment.binding.rangeFromSpinner).setAdapter(fromAdapter);
                        ((Spinner) fragment.binding.rangeFromSpinner).setSelection(0, false);
                        ((Spinner) fragment.binding.rangeFromSpinner)
                                .setOnItemSelectedListener(new RangeSpinnerListener(fragment, fromValues, 1));
                        // Starts at 10, so with 50 questions the to spinner lists 10 to 50; with
                        // fewer than 10 questions the range is empty and the spinner has no items.
                        Integer[] toValues = (Integer[]) IntStream.range(10, fragment.viewModel.totalQuestions + 1).boxed()
                                .toArray(new IntegerArrayFactory(2));
                        ArrayAdapter toAdapter = new ArrayAdapter<>(fragment.requireActivity(),
                                android.R.layout.simple_spinner_item, toValues);
                        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Spinner) fragment.binding.rangeToSpinner).setAdapter(toAdapter);
                        ((Spinner) fragment.binding.rangeToSpinner).setSelection(0, false);
                        ((Spinner) fragment.binding.rangeToSpinner)
                                .setOnItemSelectedListener(new RangeSpinnerListener(fragment, toValues, 2));
                    } else {
                        ((TextView) fragment.binding.mcqsLabel).setText("MCQs");
                        ((TextView) fragment.binding.rangeToLabel).setVisibility(8);
                        ((Spinner) fragment.binding.rangeToSpinner).setVisibility(8);
                        QuizSettingsFragment.refreshSettings(fragment);
                    }
                    return;
                }
            default:
                {
                    QuizSettingsFragment fragment = this.fragment;
                    Dialog dialog;
                    // Only an enabled range can block the start; an invalid flag is ignored while
                    // range mode is off.
                    if (fragment.rangeEnabled && fragment.rangeInvalid) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                        builder.setTitle("Invalid Quiz Range");
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setMessage(fragment.rangeErrorMessage);
                        // Back presses and outside taps cannot dismiss the dialog, so OK is the
                        // only way out.
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new CancelClickListener(5));
                        dialog = builder.create();
                    } else {
                        boolean favoriteMode = fragment.isFavoriteQuiz;
                        // Favorite takes precedence over mock and quick when several flags are
                        // set, and default applies only when none is.
                        if (!favoriteMode && !fragment.isMockTest && !fragment.isQuickRandomTest) {
                            fragment.viewModel.config.mode = "default";
                        } else if (favoriteMode) {
                            fragment.viewModel.config.mode = "favorite";
                        } else if (fragment.isMockTest) {
                            fragment.viewModel.config.mode = "mock";
                        } else if (fragment.isQuickRandomTest) {
                            fragment.viewModel.config.mode = "quick";
                        }
                        QuizConfig config = fragment.viewModel.config;
                        config.mcqCount = fragment.questionCount;
                        // The casts assume the minutes, negative and difficulty spinners hold
                        // Integer, Double and String items; any other item type throws
                        // ClassCastException.
                        config.minutes = (Integer) ((Spinner) fragment.binding.minutesSpinner).getSelectedItem();
                        fragment.viewModel.config.negativeMarking =
                                (Double) ((Spinner) fragment.binding.negativeSpinner).getSelectedItem();
                        fragment.viewModel.config.difficulty =
                                (String) ((Spinner) fragment.binding.difficultySpinner).getSelectedItem();
                        // Built from the config values just written, so the summary matches what
                        // was stored; random shows as Yes or No.
                        String message = new StringBuilder("Are you sure, you want to proceed with the following settings?\n\nMCQs:\t\t\t\t\t\t\t\t")
                                .append(fragment.viewModel.config.mcqCount).append("\nMinutes:\t\t\t\t\t\t")
                                .append(fragment.viewModel.config.minutes).append("\nNegative:\t\t\t\t\t\t")
                                .append(fragment.viewModel.config.negativeMarking).append("\nDifficulty:\t\t\t\t\t\t")
                                .append(fragment.viewModel.config.difficulty).append("\nRandom MCQs:\t")
                                .append(fragment.viewModel.config.random ? "Yes" : "No").append("\n").toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                        builder.setTitle("Confirm Settings:");
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setMessage(message);
                        builder.setCancelable(false);
                        // On OK this listener builds the question list and navigates, using the
                        // clicked view for default and favorite modes.
                        builder.setPositiveButton("OK", new SettingsDialogClickListener(this, view));
                        builder.setNegativeButton("Cancel", new CancelClickListener(6));
                        dialog = builder.create();
                    }
                    dialog.show();
                    return;
                }
        }
    }
}
