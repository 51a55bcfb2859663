/*
 * Runs a timed multiple-choice quiz over the question list held in the activity-scoped
 * QuizSessionState and records the outcome in its stats. onViewCreated wires the buttons, observes
 * questionList and starts a countdown sized from stats.minutes. onNextClicked loads the question
 * at currentIndex and renders it through showCurrentQuestion. Past the last question it hands over
 * to showSkippedOrFinish, which either offers the skipped questions once or turns the next button
 * into a finish button. finishQuiz then fills in the counts, score, percentage and grade and
 * navigates to the summary, while onStop and onStart pause the countdown and resume it with the
 * seconds left.
 */
package com.garnero.medical_surgical_nursing.quiz;

import app.quiz.callbacks.QuizButtonClickListener;
import app.quiz.callbacks.QuizCountDownTimer;
import app.quiz.callbacks.QuizDataObserver;
import app.quiz.callbacks.QuizDialogClickListener;
import app.quiz.callbacks.QuizSessionState;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import text.AnswerFormatter;

import bindings.QuizFragmentBinding;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import explanation.ExplanationDialog;

import app.mcq.ui.McqFavoriteViewModel;

public class QuizFragment extends Fragment {

    public QuizFragmentBinding binding;

    /**
     * Shared through the activity, so QuizResultFragment, which asks the activity for the same
     * class, sees this session and its stats.
     */
    public QuizSessionState viewModel;
    public McqFavoriteViewModel resultViewModel;

    // Track the current question index
    public int currentIndex = 0;
    /**
     * Read only for the first progress text, which therefore starts as 0 over the question count.
     */
    public int correctCount = 0;
    public List questions;
    public McqQuestion currentQuestion;
    public ArrayList choicesBuffer;
    public Map answers;
    /**
     * Its size becomes the skipped count in stats, and when it is not empty it triggers the
     * one-time skipped prompt.
     */
    public List skippedQuestions;

    public long elapsedMillis = 0, lastTickMillis = 0;
    /**
     * When false, finishQuiz counts every question from currentIndex to the end as unattempted;
     * when true, it leaves unattempted untouched.
     */
    public boolean finishedEarly;
    public CountDownTimer countDownTimer;
    /**
     * Set once the skipped-questions dialog has been shown, so the dialog is offered at most once;
     * from then on showCurrentQuestion also resets the choice styles at index 0.
     */
    public boolean skippedPromptShown;
    public boolean flagged;
    /**
     * Once true, the next button finishes the quiz instead of advancing.
     */
    public boolean isQuizFinished;
    /**
     * When true, finishQuiz keeps the endTime already in stats and onStart does not restart the
     * countdown.
     */
    public boolean endTimeSet;
    /**
     * Set by onStop and cleared by onStart, so onStart rebuilds the countdown only after a real
     * stop.
     */
    public boolean timerStopped;

    /**
     * Dismissed in onPause whenever it is currently added.
     */
    public ExplanationDialog activeDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(QuizSessionState.class);
        // Unlike viewModel, this one is scoped to the fragment alone and is dropped with it.
        resultViewModel = new ViewModelProvider(this).get(McqFavoriteViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(2131427405, container, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        int i = 2131230877;
        Button nextButton = (Button) CipherKeys.findChildViewById(view, i);
        if (nextButton != null) {
            i = 2131230875;
            Button finishButton = (Button) CipherKeys.findChildViewById(view, i);

            if (finishButton != null) {
                i = 2131231019;
                FloatingActionButton fab = (FloatingActionButton) CipherKeys.findChildViewById(view, i);

                if (fab != null) {
                    i = 2131231075;
                    ImageView mcqImage = (ImageView) CipherKeys.findChildViewById(view, i);

                    if (mcqImage != null) {
                        i = 2131231103;
                        ImageView favoriteIcon = (ImageView) CipherKeys.findChildViewById(view, i);

                        if (favoriteIcon != null) {
                            i = 2131231273;
                            ProgressBar progressBar = (ProgressBar) CipherKeys.findChildViewById(view, i);

                            if (progressBar != null) {
                                i = 2131231287;
                                RadioButton choice1 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                if (choice1 != null) {
                                    i = 2131231289;
                                    RadioButton choice2 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                    if (choice2 != null) {
                                        i = 2131231291;
                                        RadioButton choice3 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                        if (choice3 != null) {
                                            i = 2131231293;
                                            RadioButton choice4 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                            if (choice4 != null) {
                                                i = 2131231295;
                                                RadioButton choice5 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                                if (choice5 != null) {
                                                    i = 2131231297;
                                                    RadioButton choice6 = (RadioButton) CipherKeys.findChildViewById(view, i);

                                                    if (choice6 != null) {
                                                        i = 2131231299;
                                                        RadioGroup choiceGroup = (RadioGroup) CipherKeys.findChildViewById(view, i);

                                                        if (choiceGroup != null) {
                                                            i = 2131231515;
                                                            TextView progressText = (TextView) CipherKeys.findChildViewById(view, i);

                                                            if (progressText != null) {
                                                                i = 2131231521;
                                                                TextView title = (TextView) CipherKeys.findChildViewById(view, i);

                                                                if (title != null) {
                                                                    i = 2131231529;
                                                                    // These two TextViews must exist but are not passed
                                                                    // to the binding.
                                                                    if (((TextView) CipherKeys.findChildViewById(view, i)) != null) {
                                                                        i = 2131231530;
                                                                        if (((TextView) CipherKeys.findChildViewById(view, i)) != null) {
                                                                            i = 2131231537;
                                                                            TextView questionText = (TextView) CipherKeys.findChildViewById(view, i);

                                                                            if (questionText != null) {
                                                                                i = 2131231550;
                                                                                TextView txtTimer = (TextView) CipherKeys.findChildViewById(view, i);

                                                                                if (txtTimer != null) {
                                                                                    binding = new QuizFragmentBinding((FrameLayout) view, nextButton, finishButton,
                                                                                            fab, mcqImage, favoriteIcon, progressBar, choice1, choice2, choice3, choice4,
                                                                                            choice5, choice6, choiceGroup, progressText, title, questionText, txtTimer);

                                                                                    // These two listeners are set when the view is
                                                                                    // created; the rest are wired in onViewCreated.
                                                                                    binding.fab.setOnClickListener(new QuizButtonClickListener(this, 0));
                                                                                    binding.mcqImage.setOnClickListener(new QuizButtonClickListener(this, 1));

                                                                                    return binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // questionList must already hold a list here, because its size is read straight from
        // getValue.
        binding.progressText.setText(correctCount + " / " + ((List) viewModel.questionList.getValue()).size());

        binding.favoriteIcon.setOnClickListener(new QuizButtonClickListener(this, 2));

        // Next starts disabled; showSkippedOrFinish enables it once the quiz is over, and
        // onNextClicked disables it again after each move.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(new QuizButtonClickListener(this, 3));

        // A single listener instance serves all six choices.
        QuizButtonClickListener radioListener = new QuizButtonClickListener(this, 4);
        binding.choice1.setOnClickListener(radioListener);
        binding.choice2.setOnClickListener(radioListener);
        binding.choice3.setOnClickListener(radioListener);
        binding.choice4.setOnClickListener(radioListener);
        binding.choice5.setOnClickListener(radioListener);
        binding.choice6.setOnClickListener(radioListener);

        // Observed with the view lifecycle owner, so updates stop once this view is destroyed.
        viewModel.questionList.observe(getViewLifecycleOwner(), new QuizDataObserver(this, 0));

        binding.finishButton.setOnClickListener(new QuizButtonClickListener(this, 5));

        // The start time is stamped each time the view is created.
        viewModel.stats.startTime = LocalDateTime.now();
        // Gives the countdown length in milliseconds and the bar's range in seconds: 10 minutes
        // gives 600000 ms and a full bar of 600.
        long totalMillis = viewModel.stats.minutes * 60000;
        binding.progressBar.setMax((int) totalMillis / 1000);
        binding.progressBar.setProgress((int) totalMillis / 1000);

        // The timer is kept so that onStop can cancel it, and so that onNextClicked can cancel it
        // before finishing.
        countDownTimer = new QuizCountDownTimer(this, totalMillis).start();
        timerStopped = false;
    }

    public final void showSkippedOrFinish() {
        // Past the last question, with skipped questions and no prompt shown yet, the user is
        // asked once whether to go back to them. Yes and No get listeners bound to this fragment,
        // and the dialog closes only through them.
        if (currentIndex >= questions.size() && !skippedPromptShown && skippedQuestions.size() > 0) {
            skippedPromptShown = true;
            String msg = "You have skipped total " + skippedQuestions.size() + " questions. Would you like to attempt those skipped questions before proceeding to finish the quiz?";
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Skipped Questions");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new QuizDialogClickListener(this, 1));
            builder.setNegativeButton("No", new QuizDialogClickListener(this, 0));
            builder.create().show();
        } else if (currentIndex >= questions.size()) {
            binding.finishButton.setEnabled(false);
            binding.nextButton.setText("Finish");
            binding.nextButton.setBackgroundColor(-65536);
            binding.nextButton.setTextColor(-1);
            isQuizFinished = true;
            binding.nextButton.setEnabled(true);

            for (int i = 0; i < binding.choiceGroup.getChildCount(); i++) {
                ((RadioButton) binding.choiceGroup.getChildAt(i)).setClickable(false);
            }
        }
    }

    public final void showCurrentQuestion() {
        // The first question shows the choices as inflated, so they are reset only from the second
        // question on, or on any question once the skipped prompt has been shown.
        if (currentIndex > 0 || skippedPromptShown) {
            binding.choiceGroup.clearCheck();
            binding.choice1.setBackgroundResource(2131165580);
            binding.choice1.setTextColor(Color.BLACK);

            binding.choice2.setBackgroundResource(2131165580);
            binding.choice2.setTextColor(Color.BLACK);

            binding.choice3.setBackgroundResource(2131165580);
            binding.choice3.setTextColor(Color.BLACK);

            binding.choice4.setBackgroundResource(2131165580);
            binding.choice4.setTextColor(Color.BLACK);

            binding.choice5.setBackgroundResource(2131165580);
            binding.choice5.setTextColor(Color.BLACK);

            binding.choice6.setBackgroundResource(2131165580);
            binding.choice6.setTextColor(Color.BLACK);
        }

        binding.fab.setVisibility(View.GONE);

        // A favorite value of 1 picks one icon, and any other value picks the other.
        if (currentQuestion.getFavorite() == 1) {
            binding.favoriteIcon.setImageResource(2131165423);
        } else {
            binding.favoriteIcon.setImageResource(2131165422);
        }
        binding.questionText.setText(AnswerFormatter.fromHtml(currentQuestion.getQuestionText()));

        // Only difficult quizzes, matched ignoring case, shuffle the choices; the shuffle reorders
        // the question's own list in place, so the new order stays on that McqQuestion.
        if (viewModel.stats.difficulty.equalsIgnoreCase("difficult")) {
            Collections.shuffle(currentQuestion.getChoices());
        } else {
            currentQuestion.getChoices();
        }

        // Choice k goes to the k-th child of choiceGroup, so the group's children must be the
        // radio buttons in order and there must be no more choices than children.
        for (int choiceCount = 0; choiceCount < currentQuestion.getChoices().size(); choiceCount++) {
            ((RadioButton) binding.choiceGroup.getChildAt(choiceCount)).setVisibility(View.VISIBLE);
            ((RadioButton) binding.choiceGroup.getChildAt(choiceCount)).setText(AnswerFormatter.fromHtml((String) currentQuestion.getChoices().get(choiceCount)));
        }

        // A named image is read from mcq_images_2/<name>.jpg through AnswerFormatter and loaded
        // into the now visible image view with Glide; without one, the image view is hidden.
        if (currentQuestion.getMcqImage() != null) {

            Bitmap bitmapArray = AnswerFormatter.loadBitmap(getActivity(), "mcq_images_2/" + currentQuestion.getMcqImage() + ".jpg");

            currentQuestion.getMcqImage();
            binding.mcqImage.setVisibility(View.VISIBLE);
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.Glide.with(activity).load(bitmapArray).into(binding.mcqImage);
        } else {
            binding.mcqImage.setVisibility(View.GONE);
        }

        // Children past the last choice are hidden: with 4 choices, children 0 to 3 show text and
        // children 4 and 5 are gone.
        for (int i = currentQuestion.getChoices().size(); i < binding.choiceGroup.getChildCount(); i++) {
            ((RadioButton) binding.choiceGroup.getChildAt(i)).setVisibility(View.GONE);
        }
    }

    public final void onNextClicked() {
        // Before the finish state, each press notifies MainActivity, enables the finish button,
        // disables next and makes every choice clickable again.
        if (!isQuizFinished) {

            ((MainActivity) getActivity()).onQuestionAdvanced();

            binding.finishButton.setEnabled(true);
            binding.nextButton.setEnabled(false);

            for (int i = 0; i < binding.choiceGroup.getChildCount(); i++) {
                ((RadioButton) binding.choiceGroup.getChildAt(i)).setClickable(true);
            }

            // currentIndex is not changed here; once it reaches the list size, the press goes to
            // showSkippedOrFinish instead of loading a question.
            if (currentIndex >= questions.size()) {
                showSkippedOrFinish();
            } else {
                currentQuestion = (McqQuestion) questions.get(currentIndex);
                showCurrentQuestion();
            }
        } else {
            // In the finish state the countdown is cancelled first, and only then are the results
            // computed.
            countDownTimer.cancel();
            finishQuiz();
        }
    }

    public final void finishQuiz() {

        // An end time stamped earlier, as flagged by endTimeSet, is kept rather than overwritten.
        if (!endTimeSet) {
            viewModel.stats.endTime = LocalDateTime.now();
        }

        // Attempted counts only answered questions, correct plus wrong; skipped ones are counted
        // separately from skippedQuestions.
        viewModel.stats.attempted = viewModel.correctAnswers + viewModel.wrongAnswers;
        viewModel.stats.skipped = skippedQuestions.size();
        viewModel.stats.correct = viewModel.correctAnswers;
        viewModel.stats.wrong = viewModel.wrongAnswers;

        if (!finishedEarly) {
            viewModel.stats.unattempted = questions.size() - currentIndex;
        }

        // Each wrong answer adds negativeMarking once, so the added score is wrongAnswers times
        // negativeMarking: 2 wrong at -0.25 gives -0.5, and no wrong answers give 0.
        double multiplier = viewModel.stats.negativeMarking;
        int customScore = viewModel.wrongAnswers;

        double score = 0;

        while (customScore > 0) {
            score += multiplier;
            customScore -= 1;  // equivalent to customScore--
        }

        // With 8 correct, 2 wrong, negativeMarking -0.25 and mcqCount 10, the score is 7.5 and the
        // percentage 75, which earns a B.
        viewModel.stats.score = viewModel.correctAnswers + score;
        viewModel.stats.percentage = viewModel.stats.score / viewModel.stats.mcqCount * 100;

        // Thresholds are checked from the top: 90 and over is A+, 80 to below 90 is A, 60 to below
        // 80 is B, 50 to below 60 is C, and anything lower is F.
        if (viewModel.stats.percentage >= 90) {
            viewModel.stats.grade = "A+";
        } else if (viewModel.stats.percentage >= 80) {
            viewModel.stats.grade = "A";
        } else if (viewModel.stats.percentage >= 60) {
            viewModel.stats.grade = "B";
        } else if (viewModel.stats.percentage >= 50) {
            viewModel.stats.grade = "C";
        } else {
            viewModel.stats.grade = "F";
        }

        // Both routes go to the same destination with is_quiz_summary set and differ only in the
        // pop target. Mock and quick quizzes pop back to mockTestsDashboardFragment and every
        // other mode to mcqCategoryFragment, and that target stays on the stack. mode must not be
        // null here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_quiz_summary", true);

        if (viewModel.stats.mode.equals("mock") || viewModel.stats.mode.equals("quick")) {
            Navigation.findNavController(binding.root).navigate(2131231154, bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.mockTestsDashboardFragment, false).build());
        } else {
            Navigation.findNavController(binding.root).navigate(2131231154, bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.mcqCategoryFragment, false).build());
        }

        ((MainActivity) getActivity()).onQuizFinished();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The timer stops whenever the fragment stops; onStart starts it again.
        countDownTimer.cancel();
        timerStopped = true;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // After a stop the quiz goes on with the seconds that were left, unless it timed out.
        if (timerStopped && !endTimeSet) {
            // The seconds left are read from the bar and turned back into milliseconds as a long,
            // so 245 seconds left restarts a 245000 ms countdown.
            countDownTimer = new QuizCountDownTimer(this, binding.timerProgress.getProgress() * 1000L).start();
        }
        timerStopped = false;
    }

    @Override
    public final void onPause() {

        super.onPause();

        // Leaving the screen lets the orientation follow the sensor freely; onResume locks it back
        // to portrait, either way up, while the quiz is in front.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // Any open explanation dialog is closed when the fragment pauses.
        if (activeDialog != null && activeDialog.isAdded()) {
            activeDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
