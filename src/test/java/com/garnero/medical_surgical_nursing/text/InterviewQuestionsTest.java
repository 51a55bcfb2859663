/*
 * Checks the interview, important and favourite question screens, all shown by
 * InterviewQuestionsDetailFragment, and the stars they keep in the "favorite_questions"
 * preferences. Starring a row sets the key of its question number to 1 and adds one to
 * "total_fav_questions". Unstarring sets that key to 0 and takes one off the total, but never
 * below zero. The favourite drawer items list only starred questions, numbered from 1 in list
 * order, and search looks only among them.
 */
package com.garnero.medical_surgical_nursing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestionsDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J21 interview and important questions: lists, search, favourites in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class InterviewQuestionsTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    private static SharedPreferences favourites(MainActivity activity) {
        // The preferences file name these tests expect the star taps to write.
        return activity.getSharedPreferences("favorite_questions", Context.MODE_PRIVATE);
    }

    private static InterviewQuestionsDetailFragment openInterview(MainActivity activity) {
        TextSteps.tap(activity, R.id.card_home_qa);
        TextSteps.tap(activity, R.id.card_qa_interview);
        // The cast fails if the interview card led to any other screen.
        return (InterviewQuestionsDetailFragment) AppTests.screen(activity);
    }

    private static ImageView star(RecyclerView list, int position) {
        // position is the adapter position, so position 1 is the question numbered 2 and is stored
        // under key "2".
        return AppTests.row(list, position).findViewById(R.id.interview_favorite_icon);
    }

    @Test
    public void interviewListSearchesAndKeepsAStarredQuestion() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            InterviewQuestionsDetailFragment screen = openInterview(activity);
            assertEquals("Interview Questions", AppTests.title(activity));
            RecyclerView list = screen.recyclerView;
            assertEquals(8, list.getAdapter().getItemCount());
            assertEquals("1. Why did you choose nursing?", TextSteps.texts(list, 0).get(0));

            star(list, 1).performClick();
            // Starring row 1 sets key "2" to 1 and takes the total from 0 to 1.
            assertEquals(1, favourites(activity).getInt("2", 0));
            assertEquals(1, favourites(activity).getInt("total_fav_questions", 0));
            // getCreatedFromResId names the drawable resource the icon was made from, so
            // star_filled shows the row is drawn as starred.
            assertEquals(R.drawable.star_filled, shadowOf(star(list, 1).getDrawable()).getCreatedFromResId());

            // matches the question, not the answer ("calm" stands in answers only)
            TextSteps.search(screen.searchView, list, "STRESS", 1);
            assertEquals("1. How do you handle a stressful shift?", TextSteps.texts(list, 0).get(0));
            TextSteps.search(screen.searchView, list, "calm", 0);
            // An empty query restores all eight questions.
            TextSteps.search(screen.searchView, list, "", 8);
        }
    }

    @Test
    public void drawerOpensTheImportantQuestions() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.drawer(activity, R.id.importantQuestionsFragment);
            assertEquals(R.id.importantQuestionsFragment, AppTests.destination(activity));
            assertEquals("Important Questions", AppTests.title(activity));
            InterviewQuestionsDetailFragment screen = (InterviewQuestionsDetailFragment) AppTests.screen(activity);
            RecyclerView list = screen.recyclerView;
            assertEquals(8, list.getAdapter().getItemCount());
            assertEquals("1. What are the early signs of shock?", TextSteps.texts(list, 0).get(0));
            // "signs" matches three questions, and the third row reads "3.", so numbering follows
            // the filtered list here too.
            TextSteps.search(screen.searchView, list, "signs", 3);
            assertEquals("3. What are the signs of a transfusion reaction?", TextSteps.texts(list, 2).get(0));
        }
    }

    @Test
    public void favouritesOnlyShowsTheStarredQuestionsAndSearchesThem() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // none yet: the empty message, and typing a search does not fail
            TextSteps.drawer(activity, R.id.favoriteQuestionsFragment);
            assertEquals("Favourite Questions", AppTests.title(activity));
            InterviewQuestionsDetailFragment screen = (InterviewQuestionsDetailFragment) AppTests.screen(activity);
            // noVideosTextView carries the empty message and is visible while nothing is starred.
            assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.noVideosTextView).getVisibility());
            // Expecting 0 rows checks that a search over an empty favourites list completes.
            TextSteps.search(screen.searchView, screen.recyclerView, "shift", 0);

            // Back to home first, since openInterview starts from the home cards.
            TextSteps.drawer(activity, R.id.nav_home);
            RecyclerView list = openInterview(activity).recyclerView;
            star(list, 1).performClick();
            // Rows 1 and 4 star questions 2 and 5, which the favourites list then shows as 1 and
            // 2, in that order.
            star(list, 4).performClick();
            TextSteps.drawer(activity, R.id.favoriteQuestionsFragment);
            screen = (InterviewQuestionsDetailFragment) AppTests.screen(activity);
            list = screen.recyclerView;
            // Once stars exist, the empty message is hidden.
            assertEquals(View.GONE, screen.getView().findViewById(R.id.noVideosTextView).getVisibility());
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("1. How do you handle a stressful shift?", TextSteps.texts(list, 0).get(0));
            assertEquals("2. How do you prioritise care for several patients?", TextSteps.texts(list, 1).get(0));
            // the search looks among the favourites only
            TextSteps.search(screen.searchView, list, "you", 2);
            // "patient" matches only the second favourite, which moves up to row 0.
            TextSteps.search(screen.searchView, list, "patient", 1);
            assertTrue(TextSteps.texts(list, 0).get(0).endsWith("several patients?"));
        }
    }

    @Test
    public void starredImportantQuestionsAreListedUnderTheirDrawerItem() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.drawer(activity, R.id.importantQuestionsFragment);
            RecyclerView list = ((InterviewQuestionsDetailFragment) AppTests.screen(activity)).recyclerView;
            star(list, 0).performClick();
            // Important rows 0 and 2 are starred. The favourite list renumbers them 1 and 2.
            star(list, 2).performClick();
            TextSteps.drawer(activity, R.id.favoriteImportantQuestionsFragment);
            list = ((InterviewQuestionsDetailFragment) AppTests.screen(activity)).recyclerView;
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("1. What are the early signs of shock?", TextSteps.texts(list, 0).get(0));
            assertEquals("2. How is a breathless patient positioned?", TextSteps.texts(list, 1).get(0));
        }
    }

    @Test
    public void favouriteCounterNeverGoesBelowZero() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            // a starred question whose count was lost
            favourites(activity).edit().putInt("3", 1).putInt("total_fav_questions", 0).commit();
            RecyclerView list = openInterview(activity).recyclerView;
            // The icon follows the question's own key, not the total, so row 2 (key "3") is drawn
            // filled.
            assertEquals(R.drawable.star_filled, shadowOf(star(list, 2).getDrawable()).getCreatedFromResId());
            // Unstarring sets key "3" to 0. The total would become -1 but stays at 0.
            star(list, 2).performClick();
            assertEquals(0, favourites(activity).getInt("3", -1));
            assertEquals(0, favourites(activity).getInt("total_fav_questions", -1));
            assertEquals(R.drawable.star_empty, shadowOf(star(list, 2).getDrawable()).getCreatedFromResId());
            star(list, 2).performClick();
            star(list, 5).performClick();
            // Starring rows 2 and 5 takes the total from 0 to 2, so the clamp above left later
            // counting intact.
            assertEquals(2, favourites(activity).getInt("total_fav_questions", -1));
            star(list, 2).performClick();
            star(list, 5).performClick();
            // Unstarring both brings the total back to 0.
            assertEquals(0, favourites(activity).getInt("total_fav_questions", -1));
        }
    }
}
