/*
 * Holds the steps the MCQ tests share. tap and openMcqsCard click views of the current screen and
 * idle until navigation settles. title reads the toolbar text. tapRow opens a list row. favourites
 * reads the mcq_favorite table back in a fixed order, so tests can wait on database writes.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;

/** Steps the MCQ tests share: tap a home or hub card, reach a list row. */
final class McqSteps {
    /**
     * Holds only static steps and is never created.
     */
    private McqSteps() {
    }

    static void tap(MainActivity activity, int id) {
        // The view must be on the current screen; findViewById returns null otherwise and the
        // click throws.
        activity.findViewById(id).performClick();
        AppTests.idle();
    }

    /** The title the screens set (the toolbar's title view). */
    static String title(MainActivity activity) {
        // String.valueOf gives "null" rather than throwing when the title view has no text.
        return String.valueOf(((TextView) activity.findViewById(R.id.title_view)).getText());
    }

    /** Home, then the MCQs hub, then one of its cards. */
    static void openMcqsCard(MainActivity activity, int card) {
        tap(activity, R.id.card_home_mcqs);
        tap(activity, card);
    }

    /** Taps the row at the position and lets the next screen load. */
    static void tapRow(RecyclerView list, int position) {
        AppTests.row(list, position).performClick();
        AppTests.idle();
    }

    /** The mcq_favorite rows as "mcq_id:category_id", comma-separated. */
    static String favourites(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        // Reads the table directly through the database's open helper, bypassing the view models.
        // The ORDER BY keeps the output stable.
        try (Cursor cursor = QuizDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT mcq_id, category_id FROM mcq_favorite ORDER BY category_id, mcq_id")) {
            while (cursor.moveToNext()) {
                // The separator goes before every row but the first, so an empty table yields "".
                out.append(out.length() > 0 ? "," : "").append(cursor.getInt(0)).append(':').append(cursor.getInt(1));
            }
        }
        return out.toString();
    }
}
