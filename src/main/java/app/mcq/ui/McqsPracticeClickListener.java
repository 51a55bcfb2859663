/*
 * Reacts to clicks on the practice quiz screen, with type choosing the action: explanation dialog,
 * figure dialog, favourite toggle, quit dialog, next question, share, and, for any other type,
 * answer submission. All state lives on McqsPracticeFragment and is read and written directly
 * here. One question runs as submit (the default case), which grades, counts and advances
 * questionIndex, then next (type 4), which loads questions[questionIndex] or, once isLoaded is
 * set, shows the results.
 */
package app.mcq.ui;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;

import app.adapter.DialogClickListener;
import app.adapter.CancelClickListener;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsPracticeFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AlertDialog;

import text.AnswerFormatter;

import entities.FavoriteEntry;

import java.time.LocalDateTime;

public final class McqsPracticeClickListener implements View.OnClickListener {
    public final int type;
    public final McqsPracticeFragment fragment;

    public McqsPracticeClickListener(McqsPracticeFragment mcqsPracticeFragment, int i) {
        this.type = i;
        this.fragment = mcqsPracticeFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.type) {
            case 0:
                // The explanation needs a non-null solution note. It is shown freely only for a
                // category id of 2 or less; other categories need PremiumChecker to agree,
                // otherwise the tap does nothing.
                if (this.fragment.currentQuestion.getSolutionNote() != null && (this.fragment.currentQuestion.getCategoryId() <= 2 || android.support.v4.media.session.PremiumChecker.isPremium(this.fragment.requireContext()))) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.requireActivity());
                    alertDialogBuilder.setTitle("Explanation");
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setMessage(AnswerFormatter.fromHtml(this.fragment.currentQuestion.getSolutionNote()));
                    str = "Ok";
                    // Not cancelable, so the dialog closes only through the Ok button.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton(str, new CancelClickListener(10));
                    alertDialogBuilder.create().show();
                    break;
                }
                break;
            case 1:
                if (this.fragment.currentQuestion.getMcqImage() != null) {
                    FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                    FigureDialogFragment.newInstance(this.fragment.currentQuestion.getMcqImage()).show(fragmentManager, null);
                    break;
                }
                break;
            case 2:
                // answerMap maps question id to category id for favourites, so the key's presence
                // is the favourite state. The map, the view model, the question's favorite flag (0
                // or 1) and the icon are changed together so they stay in step.
                if (this.fragment.answerMap.containsKey(Integer.valueOf(this.fragment.currentQuestion.getId()))) {
                    this.fragment.answerMap.remove(Integer.valueOf(this.fragment.currentQuestion.getId()));
                    this.fragment.quizViewModel.removeFavorite(this.fragment.currentQuestion.getId(), this.fragment.currentQuestion.getCategoryId());
                    this.fragment.currentQuestion.setFavorite(0);
                    this.fragment.favoriteIcon.setImageResource(2131165422);
                    break;
                } else {
                    FavoriteEntry favoriteEntry = new FavoriteEntry(this.fragment.currentQuestion.getId(), this.fragment.currentQuestion.getCategoryId(), LocalDateTime.now());
                    this.fragment.answerMap.put(Integer.valueOf(this.fragment.currentQuestion.getId()), this.fragment.currentQuestion.getCategoryId());
                    this.fragment.quizViewModel.addFavorite(favoriteEntry);
                    this.fragment.currentQuestion.setFavorite(1);
                    this.fragment.favoriteIcon.setImageResource(2131165423);
                    break;
                }
            case 3:
                Fragment mcqsPracticeFragment = this.fragment;
                AlertDialog.Builder quitDialogBuilder = new AlertDialog.Builder(mcqsPracticeFragment.requireActivity());
                quitDialogBuilder.setTitle("Quit!");
                quitDialogBuilder.setIcon(R.mipmap.ic_launcher);
                quitDialogBuilder.setMessage("Are you sure, you want to quit!");
                quitDialogBuilder.setCancelable(false);
                // Only YES acts on the fragment, through DialogClickListener type 7. NO goes to
                // CancelClickListener, and the dialog cannot be dismissed any other way.
                quitDialogBuilder.setPositiveButton("YES", new DialogClickListener(mcqsPracticeFragment, 7));
                String str2 = "NO";
                quitDialogBuilder.setNegativeButton(str2, new CancelClickListener(12));
                quitDialogBuilder.create().show();
                break;
            case 4:
                // Ignore taps that come within 800 ms of the previous one
                if (SystemClock.elapsedRealtime() - this.fragment.lastUpdateTime >= 800) {
                    // The window counts from the last accepted tap, because rejected taps leave
                    // lastUpdateTime unchanged. With an accepted tap at 10,000 ms, taps at 10,500
                    // and 10,700 are dropped and one at 10,900 goes through.
                    this.fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    // Same threshold as ChapterViewHolder: categories up to 3 pass without the premium check.
                    if (this.fragment.categoryId <= 3 || android.support.v4.media.session.PremiumChecker.isPremium(this.fragment.requireActivity())) {
                        ((MainActivity) this.fragment.requireActivity()).onNextQuestion();
                        // onNextQuestion has already run in both branches. isLoaded is set only by
                        // the default case after the last answer, so while questions remain, this
                        // path re-enables the choice buttons and shows questions[questionIndex],
                        // an index already advanced on submit.
                        if (!this.fragment.isLoaded) {
                            this.fragment.isAnswered = false;
                            // The skip button stays disabled until the next answer is submitted.
                            this.fragment.skipButton.setEnabled(false);
                            for (int i = 0; i < this.fragment.choiceGroup.getChildCount(); i++) {
                                ((RadioButton) this.fragment.choiceGroup.getChildAt(i)).setClickable(true);
                            }
                            this.fragment.currentQuestion = (McqQuestion) this.fragment.questions.get(this.fragment.questionIndex);
                            this.fragment.showQuestion();
                        } else {
                            this.fragment.showResults();
                        }
                        // Submit is turned back on in both branches, including after showResults,
                        // since grading the last answer disabled it.
                        if (!this.fragment.submitButton.isEnabled()) {
                            this.fragment.submitButton.setEnabled(true);
                            break;
                        }
                    }
                }
                break;
            case 5:
                ((MainActivity) view.getContext()).shareMcq(this.fragment.currentQuestion);
                break;
            default:
                // isAnswered blocks a second grading of the same question, so the counts and
                // questionIndex move once per question until type 4 clears the flag.
                if (!this.fragment.isAnswered) {
                    this.fragment.isAnswered = true;
                    if (this.fragment.currentQuestion.getSolutionNote() != null) {
                        this.fragment.floatingButton.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.floatingButton.setVisibility(View.GONE);
                    }
                    for (int i2 = 0; i2 < this.fragment.choiceGroup.getChildCount(); i2++) {
                        ((RadioButton) this.fragment.choiceGroup.getChildAt(i2)).setClickable(false);
                    }
                    // The chosen button is found through rootView by the group's checked id. Its
                    // visible text is compared with the answer rendered by
                    // AnswerFormatter.fromHtml as plain text, so markup in the stored answer does
                    // not prevent a match.
                    int checkedRadioButtonId = this.fragment.choiceGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) this.fragment.rootView.findViewById(checkedRadioButtonId);
                    if (!radioButton.getText().toString().equals(AnswerFormatter.fromHtml(this.fragment.currentQuestion.getAnswer()).toString())) {
                        radioButton.setBackgroundResource(2131165582);
                        radioButton.setTextColor(Color.WHITE);
                        this.fragment.wrongCount++;
                    } else {
                        this.fragment.correctCount++;
                        this.fragment.headerText.setText("Score: " + this.fragment.correctCount);
                    }
                    // Every button whose text equals the answer gets the correct-answer
                    // background, which also marks the chosen button when it was right. The loop
                    // expects choiceGroup to have at least as many children as the question has
                    // choices.
                    for (int i3 = 0; i3 < this.fragment.currentQuestion.getChoices().size(); i3++) {
                        String string = AnswerFormatter.fromHtml(this.fragment.currentQuestion.getAnswer()).toString();
                        if (((RadioButton) this.fragment.choiceGroup.getChildAt(i3)).getText().toString().equals(string)) {
                            this.fragment.choiceGroup.getChildAt(i3).setBackgroundResource(2131165581);
                        }
                    }
                    this.fragment.skipButton.setEnabled(true);
                    // With 10 questions, submitting index 9 makes questionIndex 10, which reaches
                    // the size. The skip button then shows Finish, submit is disabled, and
                    // isLoaded makes the next type-4 tap call showResults.
                    this.fragment.questionIndex++;
                    if (this.fragment.questionIndex >= this.fragment.questions.size()) {
                        this.fragment.skipButton.setText("Finish");
                        this.fragment.skipButton.setTextColor(Color.WHITE);
                        this.fragment.skipButton.setBackgroundColor(-65536);
                        this.fragment.isLoaded = true;
                        this.fragment.submitButton.setEnabled(false);
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
