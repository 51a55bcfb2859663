/*
 * Checks the notes screens opened from the drawer. The chapters list shows fourteen chapters, and
 * a row opens the detail screen. There the web view receives HTML with the title as an h3 heading
 * and a base URL in the dat assets folder. The topics list shows six topics, and a row opens the
 * same detail screen with that topic's page.
 */
package com.garnero.medical_surgical_nursing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** J23 notes: the "dat" chapters from the drawer to a notes page; the topics list. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void notesChapterOpensItsPage() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.drawer(activity, R.id.chaptersFragment);
            RecyclerView chapters = activity.findViewById(R.id.ansRecyclerView);
            assertEquals(14, chapters.getAdapter().getItemCount());
            // Index 13 is the last of the fourteen rows.
            assertTrue(TextSteps.texts(chapters, 13).contains("Database Administration & Security"));

            // Row 1 is the second chapter, "Types of DBMS", which becomes the detail title.
            AppTests.row(chapters, 1).performClick();
            AppTests.idle();
            assertEquals(R.id.detailFragment, AppTests.destination(activity));
            assertEquals("Types of DBMS", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
            // Gives the arguments of the most recent loadDataWithBaseURL call on the web view.
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.detailTextView))
                    .getLastLoadDataWithBaseURL();
            // Relative links and images in the page resolve against this base, the dat folder of
            // the assets.
            assertEquals("file:///android_asset/dat/", page.baseUrl);
            // Only the start of the data is compared. The data is also the assertion message, so a
            // failure prints the whole page.
            assertTrue(page.data, page.data.startsWith("<html><body><h3>Types of DBMS</h3><p>Common types are"));
        }
    }

    @Test
    public void drawerOpensTheTopics() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.drawer(activity, R.id.topicsFragment);
            assertEquals("Topics", AppTests.title(activity));
            // Looked up within the current screen's view rather than the whole activity.
            RecyclerView topics = AppTests.screen(activity).getView().findViewById(R.id.recycler_view);
            assertEquals(6, topics.getAdapter().getItemCount());
            assertEquals("What is operating system?", TextSteps.texts(topics, 0).get(0));
            // The first and the last of the six topics.
            assertEquals("Operating System Structure", TextSteps.texts(topics, 5).get(0));

            // Row 4 is the fifth topic, "Kernel", which gives both the screen title and the page
            // heading.
            AppTests.row(topics, 4).performClick();
            AppTests.idle();
            assertEquals(R.id.detailFragment, AppTests.destination(activity));
            assertEquals("Kernel", AppTests.title(activity));
            String page = shadowOf((WebView) activity.findViewById(R.id.detailTextView)).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.startsWith("<html><body><h3>Kernel</h3><p>The kernel is the core"));
        }
    }
}
