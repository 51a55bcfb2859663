/*
 * Checks the favourite MCQ screens. Each test seeds favourite rows straight through
 * McqFavoriteViewModel, then opens either the all-favourites list (button1) or the list of
 * chapters holding favourites (button2) from the favourites hub. It checks cards, empty states,
 * the figure dialog, the share chooser, search and star removal. Writes are confirmed by polling
 * the mcq_favorite table through McqSteps.favourites, not by timing. The screens fill their lists
 * after opening, so the helpers wait until either an adapter exists or the empty state shows.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.FigureDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;

import app.mcq.ui.CategoryViewHolder;
import app.mcq.ui.FavoriteMcqViewHolder;
import app.mcq.ui.McqFavoriteViewModel;
import app.mcq.ui.McqViewHolder;
import databinding.McqItemBinding;
import entities.FavoriteEntry;

/** J10 favourite MCQs: all favourites, the chapters that hold them, one chapter's favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMcqsTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    /** Stores favourites as "question:chapter" pairs, as a star tap elsewhere would. */
    private static void favour(MainActivity activity, String expected, int... questionAndChapter) {
        // A view model built on the application, separate from any screen, so favourites exist
        // before a list is opened.
        McqFavoriteViewModel favourites = new McqFavoriteViewModel(activity.getApplication());
        // The varargs are read in pairs: index i is the question id and i + 1 the chapter id. An
        // odd count ends in ArrayIndexOutOfBoundsException.
        for (int i = 0; i < questionAndChapter.length; i += 2) {
            favourites.insertFavorite(new FavoriteEntry(questionAndChapter[i], questionAndChapter[i + 1], LocalDateTime.now()));
        }
        // The expected text follows the table's ordering (chapter, then question), not the
        // insertion order. For example, the pairs 12:1, 2:3, 1:1 read back as "1:1,12:1,2:3".
        AppTests.waitUntil(() -> McqSteps.favourites(activity).equals(expected));
    }

    /** Home, MCQs, Favourite MCQs, then one of its two buttons. */
    private static void openFavourites(MainActivity activity, int button) {
        McqSteps.openMcqsCard(activity, R.id.card_mcqs_favorites);
        // The button is R.id.button1 for all favourites or R.id.button2 for the chapter list.
        McqSteps.tap(activity, button);
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling after back lets the hub's buttons be found by the next tap.
        AppTests.idle();
    }

    private static AllFavoriteMcqsFragment allFavourites(MainActivity activity) {
        AllFavoriteMcqsFragment all = (AllFavoriteMcqsFragment) AppTests.screen(activity);
        // The adapter stays null until the list loads. On this screen secondaryView is the empty
        // state, so either condition means loading is done.
        AppTests.waitUntil(() -> all.adapter != null || all.binding.secondaryView.getVisibility() == View.VISIBLE);
        return all;
    }

    private static FavoriteCategoriesFragment categories(MainActivity activity) {
        FavoriteCategoriesFragment chapters = (FavoriteCategoriesFragment) AppTests.screen(activity);
        // Here the roles differ: emptyView is the empty state and secondaryView is the chapter
        // list itself.
        AppTests.waitUntil(() -> chapters.adapter != null || chapters.binding.emptyView.getVisibility() == View.VISIBLE);
        return chapters;
    }

    private static McqItemBinding card(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(AppTests.row(list, position));
        // A card may be either holder type; both expose the same McqItemBinding.
        return holder instanceof McqViewHolder ? ((McqViewHolder) holder).binding : ((FavoriteMcqViewHolder) holder).binding;
    }

    private static int resource(android.graphics.drawable.Drawable drawable) {
        // The Robolectric shadow reports which resource the drawable was inflated from, so it can
        // be compared with R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Taps a wrong option: it turns red, the right one green, and all of them lock. */
    private static void answerWrong(McqItemBinding card, McqQuestion question) {
        // The first option not equal to the answer becomes the wrong one, and the matching option
        // the right one. If no option text equals the answer, right stays null and the background
        // check throws a NullPointerException.
        RadioButton wrong = null;
        RadioButton right = null;
        for (int i = 0; i < question.getChoices().size(); i++) {
            RadioButton option = (RadioButton) card.choicesGroup.getChildAt(i);
            if (option.getText().toString().equals(question.getAnswer())) {
                right = option;
            } else if (wrong == null) {
                wrong = option;
            }
        }
        wrong.performClick();
        AppTests.idle();
        assertEquals(R.drawable.wrongused_edit_text_bg, resource(wrong.getBackground()));
        assertEquals(0xFFFFFFFF, wrong.getCurrentTextColor());
        assertEquals(R.drawable.right_edit_text_bg, resource(right.getBackground()));
        for (int i = 0; i < question.getChoices().size(); i++) {
            // After one answer, every choice on the card is no longer clickable.
            assertFalse(card.choicesGroup.getChildAt(i).isClickable());
        }
    }

    @Test
    public void bothListsShowTheEmptyStateWhenNothingIsFavoured() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // No favourites have been seeded, so both lists start empty.
            openFavourites(activity, R.id.button1);
            AllFavoriteMcqsFragment all = allFavourites(activity);
            assertEquals(View.VISIBLE, all.binding.secondaryView.getVisibility());
            assertEquals(View.GONE, all.binding.recyclerView.getVisibility());
            // The empty message is searched among all texts in the screen's view tree.
            assertTrue(AppTests.texts(all.getView()).contains("No favourite MCQs yet"));
            back(activity);

            McqSteps.tap(activity, R.id.button2);
            FavoriteCategoriesFragment chapters = categories(activity);
            assertEquals(View.VISIBLE, chapters.binding.emptyView.getVisibility());
            // The chapter list's RecyclerView is hidden while its empty view shows.
            assertEquals(View.GONE, chapters.binding.secondaryView.getVisibility());
        }
    }

    @Test
    public void favouritesShowAsCardsAndByChapter() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The pairs are seeded out of order to show that the lists sort them.
            favour(activity, "1:1,12:1,2:3", 12, 1, 2, 3, 1, 1);
            openFavourites(activity, R.id.button1);
            AllFavoriteMcqsFragment all = allFavourites(activity);
            assertEquals(3, all.adapter.getItemCount());
            McqItemBinding first = card(all.binding.recyclerView, 0);
            // favoriteQuestions keeps the chapter-then-question order, so index 0 is chapter 1's
            // question 1.
            McqQuestion question = (McqQuestion) all.favoriteQuestions.get(0);
            assertEquals(1, question.getCategoryId());
            // Cards are numbered 1-based, in parentheses.
            assertEquals("(1)", first.questionNumber.getText().toString());
            assertEquals(question.getQuestionText(), first.questionText.getText().toString());
            // Every card on this screen starts with a filled star.
            assertEquals(R.drawable.star_filled, resource(first.favoriteIcon.getDrawable()));
            answerWrong(first, question);

            // The card of chapter 1's question 12 has a figure and a share button.
            McqItemBinding figureCard = card(all.binding.recyclerView, 1);
            assertEquals(12, ((McqQuestion) all.favoriteQuestions.get(1)).getId());
            // The figure dialog is found by scanning the activity's fragments, since the card
            // holds no reference to it.
            figureCard.mcqImage.performClick();
            AppTests.idle();
            FigureDialogFragment figure = (FigureDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FigureDialogFragment).findFirst().get();
            // The close button dismisses the dialog, leaving it detached from the fragment
            // manager.
            figure.getView().findViewById(R.id.close_figure).performClick();
            AppTests.idle();
            assertFalse(figure.isAdded());
            figureCard.detailButton.performClick();
            // The shadow records the started activity, so the share chooser can be inspected
            // without it opening.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            all.searchView.setQuery("thrombosis", false);
            AppTests.waitUntil(() -> all.adapter.getItemCount() == 1);
            // adapter.items holds the filtered cards, while favoriteQuestions keeps the full list.
            assertEquals(12, ((McqQuestion) all.adapter.items.get(0)).getId());
            back(activity);

            McqSteps.tap(activity, R.id.button2);
            FavoriteCategoriesFragment chapters = categories(activity);
            // Chapters 1 and 3 hold favourites, giving two rows.
            assertEquals(2, chapters.adapter.getItemCount());
            CategoryViewHolder row = (CategoryViewHolder) chapters.binding.secondaryView.getChildViewHolder(AppTests.row(chapters.binding.secondaryView, 1));
            // The row title is the 1-based row number ("2"), not the chapter id (3). The chapter
            // name goes in the subtitle.
            assertEquals("2", row.titleView.getText().toString());
            assertEquals("Critical Thinking, Ethical Decision Making and the Nursing Process", row.subtitleView.getText().toString());
            McqSteps.tapRow(chapters.binding.secondaryView, 1);
            assertEquals(R.id.categoryWiseFavoriteMcqsFragment, AppTests.destination(activity));
            // The chapter-wise screen takes the chapter name as its toolbar title.
            assertEquals("Critical Thinking, Ethical Decision Making and the Nursing Process", McqSteps.title(activity));
            CategoryWiseFavoriteMcqsFragment chapter = (CategoryWiseFavoriteMcqsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> chapter.adapter != null);
            // Only chapter 3's question 2 is a favourite, so the list holds one card.
            assertEquals(1, chapter.adapter.getItemCount());
            McqQuestion favourite = (McqQuestion) chapter.adapter.items.get(0);
            assertEquals(2, favourite.getId());
            answerWrong(card(chapter.recyclerView, 0), favourite);
        }
    }

    @Test
    public void removingStarsEmptiesTheListsOnReturn() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // The same question id in two chapters counts as two separate favourites.
            favour(activity, "1:1,1:2", 1, 1, 1, 2);
            openFavourites(activity, R.id.button1);
            AllFavoriteMcqsFragment all = allFavourites(activity);
            McqItemBinding first = card(all.binding.recyclerView, 0);
            // Unstarring the first card (1:1) removes only that row.
            first.favoriteIcon.performClick();
            AppTests.waitUntil(() -> McqSteps.favourites(activity).equals("1:2"));
            // The card stays (it can be starred again) with an empty star until the list reopens.
            assertEquals(R.drawable.star_empty, resource(first.favoriteIcon.getDrawable()));
            assertEquals(2, all.adapter.getItemCount());
            back(activity);
            McqSteps.tap(activity, R.id.button1);
            // Reopening the list drops the unstarred card, leaving one.
            assertEquals(1, allFavourites(activity).adapter.getItemCount());
            back(activity);

            McqSteps.tap(activity, R.id.button2);
            FavoriteCategoriesFragment chapters = categories(activity);
            // Only chapter 2 still holds a favourite.
            assertEquals(1, chapters.adapter.getItemCount());
            McqSteps.tapRow(chapters.binding.secondaryView, 0);
            CategoryWiseFavoriteMcqsFragment chapter = (CategoryWiseFavoriteMcqsFragment) AppTests.screen(activity);
            AppTests.waitUntil(() -> chapter.adapter != null);
            // Removing the last favourite empties the table.
            card(chapter.recyclerView, 0).favoriteIcon.performClick();
            AppTests.waitUntil(() -> McqSteps.favourites(activity).isEmpty());
            back(activity);
            // The screen comes back with its last list, then its query runs again.
            FavoriteCategoriesFragment emptied = categories(activity);
            // Waits until the re-run query shows the empty state.
            AppTests.waitUntil(() -> emptied.binding.emptyView.getVisibility() == View.VISIBLE);
            back(activity);
            McqSteps.tap(activity, R.id.button1);
            // With nothing left, the all-favourites screen shows its empty state as well.
            assertEquals(View.VISIBLE, allFavourites(activity).binding.secondaryView.getVisibility());
        }
    }
}
