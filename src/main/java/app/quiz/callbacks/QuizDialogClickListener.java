/*
 * Handles button presses in quiz dialogs by action code. Action 0 ends the quiz: it locks every
 * option, disables Submit, turns Next into a red "Finish" button and sets isQuizFinished. Any
 * other action starts the pass over skipped questions. It sets flagged, replaces questions with
 * skippedQuestions and restarts at index 0 before calling onNextClicked. Both paths set
 * finishedEarly.
 */
package app.quiz.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.RadioButton;

import com.garnero.medical_surgical_nursing.quiz.QuizFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

public final class QuizDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final QuizFragment fragment;

    @Override
    public final void onClick(DialogInterface di, int which) {
        switch (action) {
            case 0:
                // Exam over, no more interaction
                fragment.finishedEarly = true;

                fragment.binding.submitButton.setEnabled(false);
                fragment.binding.nextButton.setText("Finish");
                fragment.binding.nextButton.setBackgroundColor(Color.RED);
                fragment.binding.nextButton.setTextColor(Color.WHITE);
                fragment.isQuizFinished = true;
                fragment.binding.nextButton.setEnabled(true);
                // Each child of optionsGroup is cast to RadioButton; a child of any other type
                // throws ClassCastException.
                for (int i = 0; i < fragment.binding.optionsGroup.getChildCount(); i++) {
                    RadioButton opt = (RadioButton) fragment.binding.optionsGroup.getChildAt(i);
                    opt.setClickable(false);
                }
                return;
            default:
                fragment.finishedEarly = true;
                fragment.flagged = true;

                // The list is replaced in place, so the fragment keeps the same list object.
                // get(0) below throws if no questions were skipped.
                fragment.questions.clear();
                fragment.questions.addAll(fragment.skippedQuestions);
                // Set the first question as the current one to be displayed
                fragment.currentIndex = 0;
                fragment.currentQuestion = (McqQuestion) fragment.questions.get(0);
                // Display the next question
                fragment.onNextClicked();
                return;
        }
    }

    public QuizDialogClickListener(QuizFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }
}
