/*
 * Robolectric tests that launch MainActivity, go through the MCQs card into a chapter's
 * solved-question list, and check what each card shows. They cover the marked answer, the solution
 * note, the figure dialog, the share chooser, search filtering with highlighting, and favourite
 * stars. Every test opens the activity in a try-with-resources block so the controller is closed
 * at the end. openChapter is the common path to the screen, and card() turns an adapter position
 * into that row's binding. The tests then read state from SolvedMcqsFragment's public fields
 * (adapter, questions, searchView, recyclerView).
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.mcq.ui.SolvedMcqViewHolder;
import databinding.McqItemBinding;

/** J9 solved MCQs: every question with its answer marked, search, favourite star, figure, share. */
@RunWith(RobolectricTestRunner.class)
public class SolvedMcqsTest {
    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so AppTests.reset is done before the
        // next test launches its own activity.
        AppTests.reset();
    }

    /**
     * Taps the solved card, then the chapter row, and casts whatever screen is current. If
     * navigation lands anywhere else, the cast throws. It waits for the adapter to be assigned
     * because callers read adapter and questions straight away, and returning earlier would hand
     * them null.
     */
    private static SolvedMcqsFragment openChapter(MainActivity activity, int row) {
        McqSteps.openMcqsCard(activity, R.id.card_mcqs_solved);
        McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, row);
        SolvedMcqsFragment solved = (SolvedMcqsFragment) AppTests.screen(activity);
        AppTests.waitUntil(() -> solved.adapter != null);
        return solved;
    }

    /**
     * Looks up the view shown for the adapter position, then its view holder. The cast assumes the
     * list only holds SolvedMcqViewHolder rows.
     */
    private static McqItemBinding card(SolvedMcqsFragment solved, int position) {
        return ((SolvedMcqViewHolder) solved.recyclerView.getChildViewHolder(AppTests.row(solved.recyclerView, position))).binding;
    }

    /**
     * Uses the shadow's record of the resource id a drawable was inflated from, so backgrounds and
     * icons can be compared by id rather than by instance.
     */
    private static int resource(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void listsEveryQuestionWithItsAnswerMarked() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            SolvedMcqsFragment solved = openChapter(activity, 0);
            // The first chapter holds 24 questions, and all of them are listed with no paging.
            assertEquals(24, solved.adapter.getItemCount());
            McqItemBinding card = card(solved, 0);
            McqQuestion question = solved.questions.get(0);
            // Numbers are shown 1-based, so position 0 reads "1".
            assertEquals("1", card.questionNumber.getText().toString());
            assertEquals(question.getQuestionText(), card.questionText.getText().toString());
            // Counts the choices whose text equals the answer. That one must get
            // right_edit_text_bg and every other choice rb_background_selector. If the answer text
            // appeared twice, marked would be 2 and the test would fail.
            int marked = 0;
            for (int i = 0; i < question.getChoices().size(); i++) {
                RadioButton option = (RadioButton) card.choicesGroup.getChildAt(i);
                boolean right = option.getText().toString().equals(question.getAnswer());
                assertEquals(right ? R.drawable.right_edit_text_bg : R.drawable.rb_background_selector, resource(option.getBackground()));
                marked += right ? 1 : 0;
            }
            assertEquals(1, marked);
            // The group has a fifth button that this question leaves hidden, so the loop over
            // getChoices() covers only the buttons in use.
            assertEquals(View.GONE, card.choicesGroup.getChildAt(4).getVisibility());
            assertEquals(View.VISIBLE, card.solutionText.getVisibility());
            assertEquals(question.getSolutionNote(), card.solutionText.getText().toString());
            // Question 1 has no figure, so its image is hidden, in contrast to the card at
            // position 11.
            assertEquals(View.GONE, card.mcqImage.getVisibility());

            // Question 12 has a figure; a tap opens it.
            McqItemBinding figureCard = card(solved, 11);
            assertEquals(View.VISIBLE, figureCard.mcqImage.getVisibility());
            figureCard.mcqImage.performClick();
            // Idles after the tap so the dialog's fragment transaction is committed before the
            // fragment list is scanned.
            AppTests.idle();
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FigureDialogFragment));

            // The shadow records started intents, and getNextStartedActivity takes the chooser.
            // The shared text sits in the wrapped EXTRA_INTENT. The text is also passed as the
            // failure message so a mismatch shows what was sent.
            figureCard.detailButton.performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith(solved.questions.get(11).getQuestionText()));
        }
    }

    @Test
    public void searchKeepsTheMatchingQuestionsAndHighlightsThem() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            SolvedMcqsFragment solved = openChapter(activity, 0);
            // submit is false, so filtering follows the typed text alone. The upper-case query
            // still matches two questions, which shows that matching ignores case.
            solved.searchView.setQuery("POTASSIUM", false);
            AppTests.waitUntil(() -> solved.adapter.getItemCount() == 2);
            McqItemBinding card = card(solved, 1);
            assertEquals("2", card.questionNumber.getText().toString());
            Spanned text = (Spanned) card.questionText.getText();
            assertEquals("Which food is highest in potassium?", text.toString());
            // The span covers "potassium" in the question's own lower case, not the query's
            // "POTASSIUM", so the highlight follows the text's casing.
            ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
            assertEquals("potassium", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

            // A query that matches nothing empties the list, and an empty query brings all 24
            // back.
            solved.searchView.setQuery("no such question", false);
            AppTests.waitUntil(() -> solved.adapter.getItemCount() == 0);
            solved.searchView.setQuery("", false);
            AppTests.waitUntil(() -> solved.adapter.getItemCount() == 24);
        }
    }

    @Test
    public void starAddsAndRemovesTheFavouriteAndIsShownOnReturn() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            SolvedMcqsFragment solved = openChapter(activity, 1);
            McqItemBinding card = card(solved, 2);
            assertEquals(R.drawable.star_empty, resource(card.favoriteIcon.getDrawable()));
            card.favoriteIcon.performClick();
            // Tapping position 2 in chapter row 1 stores "3:2". The next tap, at position 0, gives
            // "1:2,3:2", so entries are kept in that order. A second tap on the same star removes
            // only its own entry.
            AppTests.waitUntil(() -> McqSteps.favourites(activity).equals("3:2"));
            assertEquals(R.drawable.star_filled, resource(card.favoriteIcon.getDrawable()));
            card(solved, 0).favoriteIcon.performClick();
            AppTests.waitUntil(() -> McqSteps.favourites(activity).equals("1:2,3:2"));
            card(solved, 0).favoriteIcon.performClick();
            AppTests.waitUntil(() -> McqSteps.favourites(activity).equals("3:2"));

            // Going back and reopening row 1 builds a new fragment, so the filled star at position
            // 2 must come from the stored favourites, not from the old views.
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTests.idle();
            McqSteps.tapRow(((McqCategoryFragment) AppTests.screen(activity)).recyclerView, 1);
            SolvedMcqsFragment again = (SolvedMcqsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> again.adapter != null);
            assertEquals(R.drawable.star_filled, resource(card(again, 2).favoriteIcon.getDrawable()));
            assertEquals(R.drawable.star_empty, resource(card(again, 0).favoriteIcon.getDrawable()));
        }
    }
}
