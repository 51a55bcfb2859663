/*
 * Drives the app's screens from Robolectric tests and reads back what they show or store. Every
 * tap is followed by AppTests.idle, so a test can assert right after a step. The dialog helpers
 * always act on the latest dialog ShadowDialog recorded, so they must be called while the dialog
 * of interest is the newest one. Rows of a RecyclerView are reached through holder, which forces a
 * layout when a row isn't bound yet. Database reads go straight to the activity's writable
 * QuizDatabase, and each row is flattened to a string for equality checks.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import app.adapter.NumberOfQuestionsDialogFragment;

/** Steps the mock test tests share: reach the dashboard, tap rows, answer dialogs, read tables. */
final class MockSteps {
    private MockSteps() {
    }

    /** Home, then the MCQs hub, then its mock tests card. */
    static MockTestsDashboardFragment openDashboard(MainActivity activity) {
        tap(activity.findViewById(R.id.card_home_mcqs));
        tap(activity.findViewById(R.id.card_mcqs_mock_tests));
        return (MockTestsDashboardFragment) AppTests.screen(activity);
    }

    /** The title the screens set in the toolbar's title view. */
    static String title(MainActivity activity) {
        return String.valueOf(((TextView) activity.findViewById(R.id.title_view)).getText());
    }

    /**
     * Takes Object so that findViewById results and binding fields can be passed without a cast;
     * anything that is not a View fails with ClassCastException.
     */
    static void tap(Object view) {
        ((View) view).performClick();
        AppTests.idle();
    }

    static RecyclerView.ViewHolder holder(Object list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        RecyclerView.ViewHolder shown = recycler.findViewHolderForAdapterPosition(position);
        // A holder already on screen is reused only when no layout is pending, since a pending
        // layout could rebind or move the rows.
        if (shown != null && !recycler.isLayoutRequested()) {
            return shown;
        }
        recycler.scrollToPosition(position);
        AppTests.idle();
        // Measuring and laying out at a fixed 1080 by 1920 pixel size makes the recycler bind the
        // scrolled-to row even though the test has no real window.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // This can still be null when the position did not get laid out, for example a position at
        // or beyond the adapter's item count.
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** The count dialog a fragment opened: picks the count and taps OK. */
    static void chooseCount(Fragment host, int count) {
        // Example: 50 gives index 0, 75 gives (75 - 50) / 5 = 5 and 100 gives 10, matching the
        // eleven choices 50, 55, ..., 100, so callers pass a multiple of five in that range.
        NumberOfQuestionsDialogFragment dialog = countDialog(host);
        ((Spinner) dialog.binding.spinner).setSelection((count - 50) / 5);
        tap(dialog.binding.textView);
    }

    /**
     * Returns the first count dialog among the host's child fragments, or null once it has been
     * removed, which lets a test check that it closed.
     */
    static NumberOfQuestionsDialogFragment countDialog(Fragment host) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NumberOfQuestionsDialogFragment) {
                return (NumberOfQuestionsDialogFragment) fragment;
            }
        }
        return null;
    }

    /** The message of the alert dialog shown last, or null when none is showing. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a button of the alert dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    static void alertButton(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppTests.idle();
    }

    /** The rows of the selection summary dialog shown last, each as "name count percent". */
    static List<String> summaryRows() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.selection_summary_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = AppTests.texts(holder(list, i).itemView);
            // subList(1, ...) drops each row's first text, so a row with no texts at all would
            // make subList throw.
            out.add(String.join(" ", texts.subList(1, texts.size())));
        }
        return out;
    }

    static SupportSQLiteDatabase db(MainActivity activity) {
        return QuizDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
    }

    /** Each row of the query as its columns joined by "|". */
    static List<String> rows(MainActivity activity, String sql, Object... args) {
        List<String> out = new ArrayList<>();
        try (Cursor cursor = db(activity).query(sql, args)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // cursor.getString gives null for a NULL column, which StringBuilder appends
                    // as the text null; columns keep their SELECT order.
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }
}
