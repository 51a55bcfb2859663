/*
 * Plays through chapter practice on McqsPracticeFragment. It answers right and wrong, checks the
 * score header and option backgrounds, and steps on with Next after its 800 ms guard. It also
 * covers quit, the explanation dialog and its premium gate, the favourite star, share, and the
 * pie-chart summary. The helpers find the right or a wrong option by comparing each option's text
 * with the HTML-formatted answer, and they advance the main looper's fake clock so timed guards
 * pass. The summary checks expect chapter 1, opened from row 0.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.PremiumChecker;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import text.AnswerFormatter;

/** J8 MCQ practice: answer and score, explanation, figure, favourite, share, quit, next, summary. */
@RunWith(RobolectricTestRunner.class)
public class McqsPracticeTest {
    @After
    public void tearDown() {
        // Clears shared test state after each test.
        AppTests.reset();
    }

    /** Home, MCQs, Practice, the chapter row; waits for the first question. */
    private static McqsPracticeFragment openChapter(MainActivity activity, int row) {
        McqSteps.openMcqsCard(activity, R.id.card_mcqs_practice);
        McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, row);
        return waitForQuestion(activity);
    }

    private static McqsPracticeFragment waitForQuestion(MainActivity activity) {
        McqsPracticeFragment practice = (McqsPracticeFragment) AppTests.screen(activity);
        // currentQuestion stays null until the chapter's questions have loaded.
        AppTests.waitUntil(() -> practice.currentQuestion != null);
        return practice;
    }

    private static RadioButton choice(McqsPracticeFragment practice, boolean right) {
        // The answer is stored as HTML, so it is formatted the same way the options are before
        // texts are compared. With right true the correct option is returned, with false the first
        // wrong one.
        String answer = AnswerFormatter.fromHtml(practice.currentQuestion.getAnswer()).toString();
        for (int i = 0; i < practice.currentQuestion.getChoices().size(); i++) {
            RadioButton button = (RadioButton) practice.choiceGroup.getChildAt(i);
            if (button.getText().toString().equals(answer) == right) {
                return button;
            }
        }
        // Thrown when no option matches the request, for example a question with no wrong choice.
        throw new AssertionError("no such choice");
    }

    private static RadioButton answer(McqsPracticeFragment practice, boolean right) {
        RadioButton button = choice(practice, right);
        button.performClick();
        AppTests.idle();
        return button;
    }

    /** Taps Next after the 800 ms guard has passed. */
    private static void next(McqsPracticeFragment practice) {
        // Advances the main looper's fake clock by one second so the 800 ms guard has passed
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        practice.skipButton.performClick();
        AppTests.idle();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static IPieDataSet summary(MainActivity activity) {
        // Asserts the summary screen is showing. Its centre text is chapter 1's title, so it only
        // suits the chapter at row 0.
        assertEquals(R.id.nav_quiz_result, AppTests.destination(activity));
        PieChart chart = ((McqsSummaryFragment) AppTests.screen(activity)).pieChart;
        assertEquals("Health Care Delivery and Evidence-Based Nursing Practice", chart.getCenterText());
        return chart.getData().getDataSet();
    }

    /**
     * Joins each slice as label=value, with the value truncated to an int, for example "Correct=16
     * Wrong=8".
     */
    private static String slices(IPieDataSet slices) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            out.append(slices.getEntryForIndex(i).getLabel()).append('=').append((int) slices.getEntryForIndex(i).getValue()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void practiceScoresEveryAnswerAndFinishesToTheSummary() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqsPracticeFragment practice = openChapter(activity, 0);
            // Before an answer the header shows the position; after a right answer it shows the
            // score.
            assertEquals("Question: 1/24", practice.headerText.getText().toString());
            assertEquals(AnswerFormatter.fromHtml(practice.currentQuestion.getQuestionText()).toString(), practice.questionText.getText().toString());
            // Before any answer the explanation button is hidden and quit is disabled on the first
            // question.
            assertEquals(View.GONE, practice.floatingButton.getVisibility());
            assertFalse(practice.submitButton.isEnabled());

            RadioButton right = answer(practice, true);
            assertEquals("Score: 1", practice.headerText.getText().toString());
            assertEquals(R.drawable.right_edit_text_bg, background(right));
            assertEquals(View.VISIBLE, practice.floatingButton.getVisibility());
            assertFalse(choice(practice, false).isClickable());
            // A second tap on the locked question scores nothing.
            choice(practice, false).performClick();
            // The locked question still counts one right answer and no wrong one.
            assertEquals(1, practice.correctCount);
            assertEquals(0, practice.wrongCount);
            next(practice);
            assertEquals("Question: 2/24", practice.headerText.getText().toString());
            // Quit becomes available from the second question on.
            assertTrue(practice.submitButton.isEnabled());

            RadioButton wrong = answer(practice, false);
            assertEquals(R.drawable.wrongused_edit_text_bg, background(wrong));
            assertEquals(0xFFFFFFFF, wrong.getCurrentTextColor());
            assertEquals(R.drawable.right_edit_text_bg, background(choice(practice, true)));
            // A wrong answer leaves the header on the position and does not switch it to a score.
            assertEquals("Question: 2/24", practice.headerText.getText().toString());
            next(practice);

            // Questions 3..24: every third answer wrong, so 16 right and 8 wrong in all.
            for (int i = 2; i < 24; i++) {
                // Questions with a figure show the image. The dialog it opens is dismissed so the
                // next answer taps reach the screen.
                if (practice.currentQuestion.getMcqImage() != null) {
                    assertEquals(View.VISIBLE, practice.questionImage.getVisibility());
                    practice.questionImage.performClick();
                    AppTests.idle();
                    FigureDialogFragment figure = (FigureDialogFragment) activity.getSupportFragmentManager().getFragments()
                            .stream().filter(f -> f instanceof FigureDialogFragment).findFirst().get();
                    figure.dismiss();
                    AppTests.idle();
                }
                // The loop runs i from 2 to 23. Answers are wrong where i % 3 == 1 (4, 7, 10, 13,
                // 16, 19, 22), which is 7 wrong. Adding question 2 gives 8 wrong; the other 15
                // plus question 1 make 16 right.
                answer(practice, i % 3 != 1);
                // After the last answer there is no Next; the Finish tap below ends the chapter.
                if (i < 23) {
                    next(practice);
                }
            }
            assertEquals("Finish", practice.skipButton.getText().toString());
            assertFalse(practice.submitButton.isEnabled());
            next(practice);

            IPieDataSet slices = summary(activity);
            assertEquals("Correct=16 Wrong=8", slices(slices));
            // The formatter rounds to one decimal and appends " %", so 66.66 shows as "66.7 %".
            assertEquals("66.7 %", slices.getValueFormatter().formatLabel(66.66f));
        }
    }

    @Test
    public void quitAsksFirstAndCountsTheRestAsSkipped() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqsPracticeFragment practice = openChapter(activity, 0);
            answer(practice, true);
            next(practice);
            answer(practice, false);
            next(practice);

            // The submit button acts as quit and asks for confirmation first.
            practice.submitButton.performClick();
            AppTests.idle();
            AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(quit).contains("Quit!"));
            // The negative button keeps the player on question 3.
            quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppTests.idle();
            assertEquals(R.id.mcqsPracticeFragment, AppTests.destination(activity));
            assertEquals("Question: 3/24", practice.headerText.getText().toString());

            practice.submitButton.performClick();
            AppTests.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppTests.idle();
            // Two questions were answered, so the other 24 − 2 = 22 count as skipped.
            assertEquals("Correct=1 Skipped=22 Wrong=1", slices(summary(activity)));
        }
    }

    @Test
    public void explanationIsFreeForChaptersOneAndTwoOnly() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqsPracticeFragment practice = openChapter(activity, 0);
            // In chapter 1 the explanation opens even after a wrong answer.
            answer(practice, false);
            practice.floatingButton.performClick();
            AppTests.idle();
            AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(explanation.isShowing());
            // The first text in the dialog window is its title.
            assertEquals("Explanation", texts(explanation).get(0));
            assertEquals(AnswerFormatter.fromHtml(practice.currentQuestion.getSolutionNote()).toString(),
                    ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
            explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppTests.idle();
            assertFalse(explanation.isShowing());
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();

            // Chapter 3: its third question has an explanation, shown only when paid.
            McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, 2);
            practice = waitForQuestion(activity);
            answer(practice, true);
            next(practice);
            answer(practice, true);
            next(practice);
            answer(practice, true);
            assertNotNull(practice.currentQuestion.getSolutionNote());
            assertEquals(View.VISIBLE, practice.floatingButton.getVisibility());
            // The latest dialog is kept so it can be shown that an unpaid tap opens no new one.
            Dialog before = ShadowDialog.getLatestDialog();
            practice.floatingButton.performClick();
            AppTests.idle();
            assertSame(before, ShadowDialog.getLatestDialog());

            // Turning premium on with the screen open lets the same button show the explanation.
            PremiumChecker.setPremium(true);
            practice.floatingButton.performClick();
            AppTests.idle();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertEquals("Explanation", texts(ShadowDialog.getLatestDialog()).get(0));
        }
    }

    @Test
    public void nextIgnoresQuickTapsAndNeedsPremiumAboveChapterThree() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqsPracticeFragment practice = openChapter(activity, 0);
            answer(practice, true);
            next(practice);
            answer(practice, true);
            // Taps made right after answering fall inside the 800 ms guard, so the score header
            // stays and the question does not change.
            practice.skipButton.performClick();
            AppTests.idle();
            practice.skipButton.performClick();
            AppTests.idle();
            assertEquals("Score: 2", practice.headerText.getText().toString());
            next(practice);
            assertEquals("Question: 3/24", practice.headerText.getText().toString());
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();

            // Chapter 4 while unpaid (a subscription that lapsed with the screen open)
            Bundle args = new Bundle();
            args.putInt("category_id", 4);
            args.putString("mcq_chapter_file_name", "ch4.txt");
            args.putString("toolbar_title", "Health Education and Promotion");
            AppTests.navigate(activity, R.id.mcqsPracticeFragment, args);
            practice = waitForQuestion(activity);
            // The ch4.txt chapter holds three questions.
            assertEquals("Question: 1/3", practice.headerText.getText().toString());
            McqQuestion first = practice.currentQuestion;
            answer(practice, true);
            next(practice);
            // While unpaid, Next keeps the same question object.
            assertSame(first, practice.currentQuestion);
            PremiumChecker.setPremium(true);
            next(practice);
            assertEquals("Question: 2/3", practice.headerText.getText().toString());
        }
    }

    @Test
    public void starStoresTheFavouriteAndShareSendsTheQuestion() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            McqsPracticeFragment practice = openChapter(activity, 0);
            int id = practice.currentQuestion.getId();
            practice.favoriteIcon.performClick();
            // The star writes a row pairing the question id with chapter 1.
            AppTests.waitUntil(() -> McqSteps.favourites(activity).equals(id + ":1"));
            assertEquals(R.drawable.star_filled, shadowOf(practice.favoriteIcon.getDrawable()).getCreatedFromResId());
            practice.favoriteIcon.performClick();
            // A second tap removes the row and restores the empty star.
            AppTests.waitUntil(() -> McqSteps.favourites(activity).isEmpty());
            assertEquals(R.drawable.star_empty, shadowOf(practice.favoriteIcon.getDrawable()).getCreatedFromResId());

            String question = practice.questionText.getText().toString();
            // The counterIcon view starts the share.
            activity.findViewById(R.id.counterIcon).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent, whose text starts with the question, a blank
            // line, then option "(A) ".
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith(question + "\n\n(A) "));
            // Only the one chooser activity was started.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    private static java.util.List<String> texts(Dialog dialog) {
        // Collects every text in the dialog's window, title first.
        return AppTests.texts(dialog.getWindow().getDecorView());
    }
}
