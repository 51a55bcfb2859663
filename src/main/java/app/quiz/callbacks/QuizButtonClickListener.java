/*
 * Handles taps on the quiz screen's buttons. The action code given at construction picks the
 * branch: 0 shows the solution note in an ExplanationDialog, 1 shows the question's figure, 2
 * toggles the favorite, 3 moves to the next question, 4 submits the checked option, and any other
 * value skips the question. Every branch reads and writes state kept on the QuizFragment, such as
 * currentQuestion, currentIndex, skippedQuestions and the view binding. The branches that move on
 * do so through the fragment's onNextClicked or showSkippedOrFinish. Branch 3 and the skip branch
 * ignore repeat taps within 800 ms, each with its own timestamp on the fragment.
 */
package app.quiz.callbacks;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;
import android.widget.RadioButton;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.quiz.QuizFragment;

import explanation.ExplanationDialog;

import entities.FavoriteEntry;

import text.AnswerFormatter;

import androidx.fragment.app.FragmentManager;

import java.time.LocalDateTime;

import java.util.List;

public final class QuizButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value other than 0 to 4 falls to the skip branch.
     */
    public final int action;
    public final QuizFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Nothing happens unless the question has a solution note and either its category
                // id is 2 or less or PremiumChecker.isPremium returns true.
                if (fragment.currentQuestion.getSolutionNote() != null) {
                    if (fragment.currentQuestion.getCategoryId() <= 2 ||
                            PremiumChecker.isPremium(fragment.requireContext())) {
                        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
                        if (fragment.currentQuestion.getSolutionNote() != null) {
                            String solution = fragment.currentQuestion.getSolutionNote();
                            ExplanationDialog explanationDialog = new ExplanationDialog();
                            Bundle solutionBundle = new Bundle();
                            solutionBundle.putString("solution_text", solution);
                            solutionBundle.putString("figure_name", null);
                            solutionBundle.putString("dialog_heading", "Explanation");
                            solutionBundle.putBoolean("is_contains_latex", false);
                            explanationDialog.setArguments(solutionBundle);
                            // Kept on the fragment so the countdown timer's onFinish can dismiss
                            // the dialog if it is still added when time runs out.
                            fragment.activeDialog = explanationDialog;
                            explanationDialog.show(fm, null);
                        }
                    }
                }
                return;
            case 1:
                if (fragment.currentQuestion.getMcqImage() != null) {
                    // The cast throws ClassCastException if the fragment is hosted by any activity
                    // other than MainActivity.
                    FragmentManager fm = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                    FigureDialogFragment figureDialogFragment = FigureDialogFragment.newInstance(fragment.currentQuestion.getMcqImage());
                    figureDialogFragment.show(fm, null);
                }
                return;
            case 2:
                // The key is id and category joined with a colon. For example, id 12 with
                // category 3 gives "12:3".
                if (fragment.answers.containsKey(fragment.currentQuestion.getId() + ":" + fragment.currentQuestion.getCategoryId())) {
                    // Unfavoriting updates four things together: the map entry, the stored
                    // favorite through resultViewModel, the question's flag and the icon.
                    fragment.answers.remove(fragment.currentQuestion.getId() + ":" + fragment.currentQuestion.getCategoryId());
                    fragment.resultViewModel.deleteFavorite(fragment.currentQuestion.getId(), fragment.currentQuestion.getCategoryId());
                    fragment.currentQuestion.setFavorite(0);
                    fragment.binding.favoriteIcon.setImageResource(2131165422);
                } else {
                    FavoriteEntry favoriteEntry = new FavoriteEntry(fragment.currentQuestion.getId(), fragment.currentQuestion.getCategoryId(), LocalDateTime.now());
                    // The map value is the category id; this listener only ever tests the key.
                    fragment.answers.put(fragment.currentQuestion.getId() + ":" + fragment.currentQuestion.getCategoryId(), fragment.currentQuestion.getCategoryId());
                    fragment.resultViewModel.insertFavorite(favoriteEntry);
                    fragment.currentQuestion.setFavorite(1);
                    fragment.binding.favoriteIcon.setImageResource(2131165423);

                }
                return;
            case 3:
                // Ignore rapid repeated taps
                if (SystemClock.elapsedRealtime() - fragment.elapsedMillis < 800L) {
                    return;
                }
                // The timestamp is updated before the premium check, so a blocked tap still starts
                // a new 800 ms window.
                fragment.elapsedMillis = SystemClock.elapsedRealtime();
                // Without premium, categories up to 3 may advance here, while branch 0 allows only
                // up to 2.
                if (fragment.currentQuestion.getCategoryId() > 3 &&
                        !PremiumChecker.isPremium(fragment.requireContext())) {
                    return;
                }
                fragment.onNextClicked();
                return;
            case 4:
                // The explanation button is revealed only after a submit, and only when the
                // question has a solution note.
                if (fragment.currentQuestion.getSolutionNote() != null) {
                    fragment.binding.explanationButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.explanationButton.setVisibility(View.GONE);
                }
                // During the pass over skipped questions, each submit drops the first skipped
                // entry and refreshes the count; remove(0) throws if the list is already empty.
                if (fragment.skippedPromptShown) {
                    fragment.skippedQuestions.remove(0);
                    fragment.binding.skippedCountText.setText(String.valueOf(fragment.skippedQuestions.size()));
                }
                // Incremented on every submit, right or wrong. The progress text shows it over the
                // question list size, e.g. "5 / 20".
                fragment.correctCount++;
                fragment.binding.progressText.setText(fragment.correctCount + " / " + ((List) fragment.viewModel.questionList.getValue()).size());
                // Submit and all six options are locked so the answer cannot change; only Next is
                // re-enabled below.
                fragment.binding.submitButton.setEnabled(false);
                fragment.binding.option1.setClickable(false);
                fragment.binding.option2.setClickable(false);
                fragment.binding.option3.setClickable(false);
                fragment.binding.option4.setClickable(false);
                fragment.binding.option5.setClickable(false);
                fragment.binding.option6.setClickable(false);

                int selectedId = fragment.binding.optionsGroup.getCheckedRadioButtonId();
                // Precondition: an option is checked. With none checked the id is -1 and
                // radioButton is null.
                RadioButton radioButton = fragment.binding.root.findViewById(selectedId);
                // Check whether the answer is correct

                if (!radioButton.getText().toString().equals(AnswerFormatter.fromHtml(fragment.currentQuestion.getAnswer()).toString())) {
                    // Count a wrong answer
                    fragment.viewModel.wrongAnswers++;
                } else {
                    // Count a correct answer
                    fragment.viewModel.correctAnswers++;
                }
                // The chosen option gets the same styling whether it is right or wrong.
                radioButton.setBackgroundResource(2131165579);
                radioButton.setTextColor(Color.WHITE);

                fragment.binding.nextButton.setEnabled(true);

                // The option's child position in optionsGroup, e.g. 0 for the first option.
                int selectedIndex = fragment.binding.optionsGroup.indexOfChild(radioButton);


                // Store the chosen option index for this question
                if (!fragment.flagged) {
                    fragment.viewModel.selectedAnswers[
                            fragment.currentIndex
                            ] =
                            selectedIndex;
                } else {
                    // While flagged, currentIndex counts within the skipped list. The slot is
                    // therefore found by the question's position in choicesBuffer, which keeps the
                    // full original order.
                    int currentIndex = fragment.choicesBuffer.indexOf(fragment.currentQuestion);
                    fragment.viewModel.selectedAnswers[currentIndex] = selectedIndex;
                }

                // The index advances only after the answer is stored; showSkippedOrFinish decides
                // what comes next.
                fragment.currentIndex += 1;
                fragment.showSkippedOrFinish();
                return;
            default:
                // The skip branch has its own timestamp, lastTickMillis, separate from the one
                // used by branch 3.
                if (SystemClock.elapsedRealtime() - fragment.lastTickMillis < 800) {
                    return;
                }
                fragment.lastTickMillis = SystemClock.elapsedRealtime();
                // Without premium, questions in categories above 3 cannot be skipped, and the tap
                // does nothing.
                if (fragment.currentQuestion.getCategoryId() <= 3 ||
                        PremiumChecker.isPremium(fragment.requireContext())) {

                    // In the first pass the question is queued in skippedQuestions. In the skipped
                    // pass it is only stepped over, so it is never queued twice.
                    if (!fragment.skippedPromptShown) {
                        fragment.skippedQuestions.add(fragment.currentQuestion);
                        fragment.currentIndex += 1;

                        fragment.binding.skippedCountText.
                                setText(String.valueOf(fragment.skippedQuestions.size()));

                    } else {
                        fragment.currentIndex += 1;
                    }
                    fragment.onNextClicked();
                }
                return;
        }
    }

    public QuizButtonClickListener(QuizFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }
}
