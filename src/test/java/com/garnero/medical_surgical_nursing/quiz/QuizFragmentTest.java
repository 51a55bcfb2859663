/*
 * Plays chapter and mock test quizzes from start to end through QuizSteps, checking the screen
 * after each step and the results row written to the database. A quiz is set up on
 * QuizSettingsFragment, started with QuizSteps.start and driven with answer, next and skip. The
 * final Next opens the summary, and QuizSteps.storedResults reads back the saved quiz records.
 * Time moves through QuizSteps.pass and paid status through PremiumChecker, while AppTests.reset
 * runs before and after every test so each one starts fresh.
 */
package com.garnero.medical_surgical_nursing.quiz;

import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.answer;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.choose;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.dialogTexts;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.next;
import static com.garnero.medical_surgical_nursing.quiz.QuizSteps.skip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsSummaryFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J12 the timed quiz: answering, skipping, the timer, the result and where it is stored. */
@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    @Before
    public void setUp() {
        // A test class that ran before may have left the database of its own run open.
        AppTests.reset();
    }

    @After
    public void tearDown() {
        AppTests.reset();
    }

    /**
     * True when no choice view in the group can be clicked, which is how an answered question
     * shows; an empty group also gives true.
     */
    private static boolean choicesLocked(QuizFragment quiz) {
        for (int i = 0; i < quiz.binding.choiceGroup.getChildCount(); i++) {
            if (quiz.binding.choiceGroup.getChildAt(i).isClickable()) {
                return false;
            }
        }
        return true;
    }

    /** A quiz over questions 1 to 10 of chapter 1 (the default range) with these negative marks. */
    private static QuizFragment tenQuestions(MainActivity activity, String negative, String minutes) {
        // Chapter 1, named Chapter One; the two values are picked by their spinner text through
        // QuizSteps.choose, so they must match an entry exactly.
        QuizSettingsFragment settings = QuizSteps.chapterSettings(activity, 1, "Chapter One");
        settings.binding.c.performClick();
        AppTests.idle();
        choose(settings.binding.i, negative);
        choose(settings.binding.h, minutes);
        return QuizSteps.start(activity, settings);
    }

    /** Right answers first, then wrong ones, the rest skipped; No to the skipped round; Finish. */
    private static List<String> finish(MainActivity activity, int right, int wrong, String negative) {
        QuizFragment quiz = tenQuestions(activity, negative, "10");
        // Example for right 5 and wrong 1: questions 1 to 5 are answered right, 6 wrong and 7 to
        // 10 skipped. Next follows every answer except the tenth, whose Next is the Finish tap
        // below.
        for (int i = 0; i < 10; i++) {
            if (i < right + wrong) {
                answer(quiz, i < right);
                if (i < 9) {
                    next(quiz);
                }
            } else {
                skip(quiz);
            }
        }
        // The skipped-questions dialog shows only when something was skipped, and No goes straight
        // on to Finish.
        if (right + wrong < 10) {
            QuizSteps.button(AlertDialog.BUTTON_NEGATIVE);
        }
        next(quiz);
        // Returns the texts of the summary screen that Finish opened.
        return AppTests.texts(AppTests.screen(activity).getView());
    }

    @Test
    public void chapterQuizIsAnsweredScoredAndStored() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            QuizSettingsFragment settings = QuizSteps.chapterSettings(activity, 1, "Chapter One");
            // Twenty questions, so number_of_questions is stored as 20 and the progress reads out
            // of 20.
            choose(settings.binding.j, "20");
            QuizFragment quiz = QuizSteps.start(activity, settings);
            // 300 is the stored quiz_time of 5 minutes in seconds; after three passed seconds the
            // progress is three lower and the text shows 4 minutes and 50-some seconds left.
            assertEquals(300, quiz.binding.timerProgress.getMax());
            int left = quiz.binding.timerProgress.getProgress();
            QuizSteps.pass(Duration.ofSeconds(3));
            assertEquals(left - 3, quiz.binding.timerProgress.getProgress());
            assertTrue(quiz.binding.timerText.getText().toString().matches(" 0:04:5\\d"));

            // An answer locks the choices and lets Next go on.
            assertEquals("Which vital sign usually changes first in early hypovolemia?", quiz.binding.questionText.getText().toString());
            // Next stays disabled until an answer is given.
            assertFalse(quiz.binding.nextButton.isEnabled());
            answer(quiz, true);
            assertTrue(choicesLocked(quiz));
            assertTrue(quiz.binding.nextButton.isEnabled());
            assertEquals("1 / 20", quiz.binding.progressText.getText().toString());
            // Chapters 1 and 2 show their explanations to everyone.
            quiz.binding.fab.performClick();
            AppTests.idle();
            assertTrue(AppTests.texts(quiz.activeDialog.requireDialog().getWindow().getDecorView())
                    .contains("The heart rate rises to keep up cardiac output before the blood pressure falls."));
            quiz.activeDialog.dismiss();
            next(quiz);
            // Next has moved on to the question with id 2 and unlocked the choices again.
            assertEquals(2, quiz.currentQuestion.getId());
            assertFalse(choicesLocked(quiz));
            assertFalse(quiz.binding.nextButton.isEnabled());

            // 12 right, 4 wrong, 4 skipped, and No to the skipped round.
            for (int i = 2; i <= 20; i++) {
                if (i <= 16) {
                    answer(quiz, i <= 12);
                    next(quiz);
                } else {
                    skip(quiz);
                }
            }
            assertEquals("4", quiz.binding.skippedCountText.getText().toString());
            assertEquals(Arrays.asList("Skipped Questions", "You have skipped total 4 questions. Would you like to attempt those"
                    + " skipped questions before proceeding to finish the quiz?", "No", "Yes"), dialogTexts());
            QuizSteps.button(AlertDialog.BUTTON_NEGATIVE);
            // After No the button reads Finish and the choices stay locked.
            assertEquals("Finish", quiz.binding.nextButton.getText().toString());
            assertTrue(choicesLocked(quiz));
            next(quiz);

            // The summary: 12 of 20 is 60 %, grade B, with its pie of the answers.
            McqsSummaryFragment summary = (McqsSummaryFragment) AppTests.screen(activity);
            // 12 right with no negative marks gives a score of 12.0, and 12 / 20 = 60.00%.
            assertTrue(AppTests.texts(summary.getView()).containsAll(Arrays.asList("Good", "12.0", "60.00%")));
            assertEquals(3, summary.pieChart.getData().getDataSet().getEntryCount());
            // Attempted 16 is 12 right plus 4 wrong; the 4 skipped are counted apart from the 0
            // unattempted, and grade B goes with 60.0.
            assertEquals(Arrays.asList(Arrays.asList("1", "Chapter One", "ch1.txt", "default", "0", "20", "5", "0.0", "Easy",
                    "16", "0", "4", "12", "4", "12.0", "60.0", "B")), QuizSteps.storedResults(1,
                    "category_id, title, category_file_name, quiz_type, is_random_mcqs, number_of_questions, quiz_time,"
                    + " negative_marks, difficulty, attempted_questions, unattempted_questions, skipped_questions,"
                    + " questions_answered_right, questions_answered_wrong, score, percentage, grade"));

            // Its buttons: the answers review and every attempt of the chapter.
            activity.findViewById(R.id.btn_home).performClick();
            AppTests.idle();
            QuizResultFragment review = (QuizResultFragment) AppTests.screen(activity);
            AppTests.idle();
            assertEquals("Chapter One", review.binding.title.getText().toString());
            assertEquals(20, review.binding.resultList.getAdapter().getItemCount());
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();
            // btn_retry leads to the chapter's stored attempts; this quiz is the only one, and the
            // fab is hidden.
            activity.findViewById(R.id.btn_retry).performClick();
            QuizDetailsFragment details = (QuizDetailsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> details.binding.recyclerView.getAdapter() != null);
            assertEquals(1, details.binding.recyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, details.binding.fab.getVisibility());
        }
    }

    @Test
    public void negativeMarksAreTakenOffAndGraded() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            assertTrue(finish(activity, 9, 1, "0.0").containsAll(Arrays.asList("Remarkable", "9.0", "90.00%")));
            // Worked scores out of 10 questions: 9 - 1 x 1.0 = 8 (80%), 7 - 2 x 0.5 = 6, 6 - 4 x
            // 0.25 = 5, 5 - 1 x 0.25 = 4.75 and 0 - 4 x 1.0 = -4. Skipped questions cost nothing,
            // and the percentage is the score over 10.
            assertTrue(finish(activity, 9, 1, "-1.0").containsAll(Arrays.asList("Excellent", "8.0", "80.00%")));
            assertTrue(finish(activity, 7, 2, "-0.5").containsAll(Arrays.asList("Good", "6.0", "60.00%")));
            assertTrue(finish(activity, 6, 4, "-0.25").containsAll(Arrays.asList("Average", "5.0", "50.00%")));
            assertTrue(finish(activity, 5, 1, "-0.25").containsAll(Arrays.asList("Try Again!", "4.75", "47.50%")));
            assertTrue(finish(activity, 0, 4, "-1.0").containsAll(Arrays.asList("Try Again!", "-4.0", "-40.00%")));
            // The six results are stored in run order, with grade A+ at 90, A at 80, B at 60, C at
            // 50 and F at 47.5 and below.
            assertEquals(Arrays.asList(
                    Arrays.asList("0.0", "9.0", "90.0", "A+"), Arrays.asList("-1.0", "8.0", "80.0", "A"),
                    Arrays.asList("-0.5", "6.0", "60.0", "B"), Arrays.asList("-0.25", "5.0", "50.0", "C"),
                    Arrays.asList("-0.25", "4.75", "47.5", "F"), Arrays.asList("-1.0", "-4.0", "-40.0", "F")),
                    QuizSteps.storedResults(6, "negative_marks, score, percentage, grade"));

            // A decimal comma in the device's locale stores the same numbers.
            Locale locale = Locale.getDefault();
            Locale.setDefault(Locale.GERMANY);
            try {
                finish(activity, 5, 1, "-0.25");
            } finally {
                Locale.setDefault(locale);
            }
            // Row 6 is the seventh result, the run under the German locale, stored as 4.75 and
            // 47.5.
            assertEquals(Arrays.asList("4.75", "47.5"), QuizSteps.storedResults(7, "score, percentage").get(6));
        }
    }

    @Test
    public void timeOutFinishesTheQuizAlsoAfterTheAppWasAway() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // Ten questions with a two-minute timer.
            QuizFragment quiz = tenQuestions(activity, "0.0", "2");
            for (int i = 0; i < 3; i++) {
                answer(quiz, true);
                next(quiz);
            }
            // The timer waits while the app is in the background and goes on when it is back.
            String left = quiz.binding.timerText.getText().toString();
            // Five minutes pass while the activity is stopped, and the timer text is unchanged
            // after resuming.
            controller.pause().stop();
            QuizSteps.pass(Duration.ofMinutes(5));
            controller.start().resume();
            AppTests.idle();
            assertEquals(left, quiz.binding.timerText.getText().toString());
            // One minute after resuming the quiz still runs and the second minute ends it, so only
            // foreground time is counted.
            QuizSteps.pass(Duration.ofMinutes(1));
            assertEquals(R.id.quizFragment, AppTests.destination(activity));
            QuizSteps.pass(Duration.ofMinutes(1));
            assertEquals(Arrays.asList("Quiz Finished!", "Timeout!", "Ok"), dialogTexts());
            QuizSteps.button(AlertDialog.BUTTON_POSITIVE);
            assertEquals(R.id.mcqsSummaryFragment, AppTests.destination(activity));
            // The questions not reached count as unattempted.
            assertEquals(Arrays.asList(Arrays.asList("3", "7", "0", "3", "F")),
                    QuizSteps.storedResults(1, "attempted_questions, unattempted_questions, skipped_questions, questions_answered_right, grade"));
        }
    }

    @Test
    public void skippedQuestionsComeBackInASecondRound() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            QuizFragment quiz = tenQuestions(activity, "0.0", "10");
            // Questions 1 to 7 are answered right and 8 to 10 are skipped.
            for (int i = 1; i <= 10; i++) {
                if (i <= 7) {
                    answer(quiz, true);
                    next(quiz);
                } else {
                    skip(quiz);
                }
            }
            // Yes to the round of skipped questions.
            QuizSteps.button(AlertDialog.BUTTON_POSITIVE);
            // The round goes through 8, 9 and 10 again; 9 is skipped once more.
            assertEquals(8, quiz.currentQuestion.getId());
            assertEquals("3", quiz.binding.skippedCountText.getText().toString());
            answer(quiz, true);
            // Answering 8 drops the skipped count from 3 to 2; skipping 9 again leaves it there,
            // and answering 10 brings it to 1.
            assertEquals("2", quiz.binding.skippedCountText.getText().toString());
            next(quiz);
            assertEquals(9, quiz.currentQuestion.getId());
            skip(quiz);
            assertEquals(10, quiz.currentQuestion.getId());
            answer(quiz, false);
            assertEquals("1", quiz.binding.skippedCountText.getText().toString());
            // With no question left, the button reads Finish.
            assertEquals("Finish", quiz.binding.nextButton.getText().toString());
            next(quiz);
            assertEquals(R.id.mcqsSummaryFragment, AppTests.destination(activity));
            // 9 attempted (8 right, 1 wrong), 1 skipped and 0 unattempted.
            assertEquals(Arrays.asList(Arrays.asList("9", "0", "1", "8", "1")), QuizSteps.storedResults(1,
                    "attempted_questions, unattempted_questions, skipped_questions, questions_answered_right, questions_answered_wrong"));
            // The review keeps each answer at its question: 8 right, 9 none, 10 wrong.
            Integer[] chosen = quiz.viewModel.selectedAnswers;
            McqQuestion eighth = (McqQuestion) quiz.choicesBuffer.get(7);
            assertEquals(eighth.getChoices().indexOf(eighth.getAnswer()), (int) chosen[7]);
            assertNull(chosen[8]);
            assertEquals(0, (int) chosen[9]);
        }
    }

    @Test
    public void favouriteStarFigureAndPaidExplanation() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // Chapter 3, where explanations need paid status.
            QuizSettingsFragment settings = QuizSteps.chapterSettings(activity, 3, "Chapter Three");
            settings.binding.c.performClick();
            AppTests.idle();
            QuizFragment quiz = QuizSteps.start(activity, settings);

            // The star stores the question as a favourite and takes it off again.
            quiz.binding.favoriteIcon.performClick();
            // The test waits for the row to appear, then checks that it is the pair of mcq_id 1
            // and category 3.
            AppTests.waitUntil(() -> QuizSteps.rows("SELECT mcq_id, category_id FROM mcq_favorite").size() == 1);
            assertEquals(Arrays.asList(Arrays.asList("1", "3")), QuizSteps.rows("SELECT mcq_id, category_id FROM mcq_favorite"));
            assertEquals(1, quiz.currentQuestion.getFavorite());
            // A second tap removes the row and sets the question's flag back to 0.
            quiz.binding.favoriteIcon.performClick();
            AppTests.waitUntil(() -> QuizSteps.rows("SELECT mcq_id FROM mcq_favorite").isEmpty());
            assertEquals(0, quiz.currentQuestion.getFavorite());

            for (int i = 1; i <= 2; i++) {
                answer(quiz, true);
                next(quiz);
            }
            // Question 3 has an explanation: its button shows after the answer, and in chapter 3
            // it opens only for a paid user.
            assertEquals(View.GONE, quiz.binding.fab.getVisibility());
            answer(quiz, true);
            assertEquals(View.VISIBLE, quiz.binding.fab.getVisibility());
            quiz.binding.fab.performClick();
            AppTests.idle();
            // Unpaid, the tap opens no dialog, so activeDialog stays null.
            assertNull(quiz.activeDialog);
            PremiumChecker.setPremium(true);
            quiz.binding.fab.performClick();
            AppTests.idle();
            assertTrue(quiz.activeDialog.isAdded());
            assertTrue(AppTests.texts(quiz.activeDialog.requireDialog().getWindow().getDecorView())
                    .contains("Cleaning outward keeps germs from being carried into the wound."));
            quiz.activeDialog.dismiss();
            next(quiz);

            // Question 6 has a figure, which opens larger on a tap.
            for (int i = 4; i <= 5; i++) {
                assertEquals(View.GONE, quiz.binding.mcqImage.getVisibility());
                answer(quiz, true);
                next(quiz);
            }
            assertEquals(View.VISIBLE, quiz.binding.mcqImage.getVisibility());
            quiz.binding.mcqImage.performClick();
            AppTests.idle();
            // The figure opens as a FigureDialogFragment in the activity's fragment manager.
            assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof FigureDialogFragment));
        }
    }

    @Test
    public void favouritesOfDifferentChaptersAreToldApart() {
        // Question 1 of chapter 11 is a favourite; question 11 of chapter 1 is not.
        QuizSteps.db().execSQL("INSERT INTO mcq_favorite (mcq_id, category_id, creation_date_time) VALUES (1, 11, '2024-05-01T10:00')");
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            QuizSettingsFragment settings = QuizSteps.chapterSettings(activity, 1, "Chapter One");
            choose(settings.binding.j, "20");
            QuizFragment quiz = QuizSteps.start(activity, settings);
            // The stored row is (1, 11) and question 11 of chapter 1 is (11, 1), so the question
            // stays unstarred only if both columns are matched the right way round.
            assertEquals(11, ((McqQuestion) quiz.questions.get(10)).getId());
            assertEquals(0, ((McqQuestion) quiz.questions.get(10)).getFavorite());

            // With both stored, a quiz still opens and stars only its own one.
            QuizSteps.db().execSQL("INSERT INTO mcq_favorite (mcq_id, category_id, creation_date_time) VALUES (11, 1, '2024-05-01T10:01')");
            settings = QuizSteps.chapterSettings(activity, 1, "Chapter One");
            choose(settings.binding.j, "20");
            quiz = QuizSteps.start(activity, settings);
            assertEquals(1, ((McqQuestion) quiz.questions.get(10)).getFavorite());
            assertEquals(0, ((McqQuestion) quiz.questions.get(0)).getFavorite());
        }
    }

    @Test
    public void questionsAboveChapterThreeNeedPremiumToMoveOn() {
        for (int i = 1; i <= 3; i++) {
            // Links questions 1 to 3 of chapter 5 to mock test 1001 before launch, so this quiz
            // has only chapter-5 questions.
            QuizSteps.db().execSQL("INSERT INTO mock_test_questions (category_id, question_id, mock_test_id) VALUES (5, ?, 1001)", new Object[]{i});
        }
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // These arguments open the quiz settings for mock test 1001 rather than for a chapter.
            Bundle args = new Bundle();
            args.putBoolean("is_quiz_for_mock_tests", true);
            args.putInt("mock_test_id", 1001);
            args.putString("mock_test_title", "Chapter Five Test");
            AppTests.navigate(activity, R.id.quizSettingsFragment, args);
            QuizSettingsFragment settings = QuizSteps.loaded((QuizSettingsFragment) AppTests.screen(activity));
            choose(settings.binding.h, "3");
            QuizFragment quiz = QuizSteps.start(activity, settings);

            // Unpaid, neither Next nor Skip leaves a chapter-5 question.
            McqQuestion first = quiz.currentQuestion;
            answer(quiz, true);
            next(quiz);
            skip(quiz);
            assertEquals(first, quiz.currentQuestion);
            assertEquals(1, quiz.currentIndex);
            // With paid status, Next moves on, and Skip then leaves the second question too,
            // counting one skip.
            PremiumChecker.setPremium(true);
            next(quiz);
            McqQuestion second = quiz.currentQuestion;
            assertTrue(second != first);
            skip(quiz);
            assertTrue(quiz.currentQuestion != second);
            assertEquals("1", quiz.binding.skippedCountText.getText().toString());
        }
    }
}
