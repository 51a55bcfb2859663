/*
 * Checks the appendix screen reached from the home card. It expects eight items, with a row
 * showing both an item's title and its description. Its search matches titles, ignoring case and
 * surrounding spaces, and brings all eight back when the query is empty.
 */
package com.garnero.medical_surgical_nursing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.appendix.AppendixFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J20 appendix: the list from the home card, an item's content, the search. */
@RunWith(RobolectricTestRunner.class)
public class AppendixTest {
    @After
    public void tearDown() {
        AppTests.reset();
    }

    @Test
    public void homeCardOpensTheAppendixWithItsItems() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.tap(activity, R.id.card_home_appendix);
            assertEquals("Appendix", AppTests.title(activity));
            RecyclerView list = activity.findViewById(R.id.list_appendix);
            // The appendix holds exactly eight items, which the empty search in the other test
            // restores.
            assertEquals(8, list.getAdapter().getItemCount());
            // Row index 2 is the third item; containsAll checks that its title and description are
            // both among its texts.
            assertTrue(TextSteps.texts(list, 2).containsAll(Arrays.asList("Blood glucose",
                    "Fasting 70-99 mg/dL. A fasting value of 126 mg/dL or more on two tests suggests diabetes.")));
        }
    }

    @Test
    public void searchMatchesTermsOnlyAndAnEmptyQueryRestoresTheList() {
        try (ActivityController<MainActivity> controller = AppTests.launch()) {
            MainActivity activity = controller.get();
            TextSteps.tap(activity, R.id.card_home_appendix);
            AppendixFragment screen = (AppendixFragment) AppTests.screen(activity);
            RecyclerView list = activity.findViewById(R.id.list_appendix);
            // case does not matter, surrounding spaces are dropped
            TextSteps.search(screen.searchView, list, " GLASGOW ", 1);
            assertEquals("Glasgow Coma Scale", TextSteps.texts(list, 0).get(0));
            // "mg/dL" stands only in descriptions: nothing matches
            TextSteps.search(screen.searchView, list, "mg/dl", 0);
            // Asserted again after the settle that search ends with, so a filter result published
            // late would still fail the test.
            assertEquals(0, list.getAdapter().getItemCount());
            TextSteps.search(screen.searchView, list, "", 8);
            // The restored list keeps its original order, with "Normal adult vital signs" first.
            assertEquals("Normal adult vital signs", TextSteps.texts(list, 0).get(0));
        }
    }
}
