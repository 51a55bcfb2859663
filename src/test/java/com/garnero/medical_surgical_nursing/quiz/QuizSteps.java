/*
 * Drives the quiz screens of a running MainActivity from tests and reads back what the quiz
 * database stored. A test reaches the settings screen through chapterSettings, which returns only
 * once Start is enabled. It then presses Start and confirms the dialog with start, and moves
 * through questions with answer, next and skip. pass moves the main looper's clock forward, and
 * next and skip call it before their clicks. rows and storedResults query the writable database of
 * the QuizDatabase instance for the test application, so a test can check what the quiz wrote.
 */
package com.garnero.medical_surgical_nursing.quiz;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnero.medical_surgical_nursing.AppTests;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import text.AnswerFormatter;

/** The user's steps on the quiz screens, and a look at what the quiz tables hold. */
final class QuizSteps {
    private QuizSteps() {
    }

    /** The settings of a chapter quiz, with the arguments a chapter row of the quiz list passes. */
    static QuizSettingsFragment chapterSettings(MainActivity activity, int chapter, String title) {
        Bundle args = new Bundle();
        args.putInt("category_id", chapter);
        // The file name is built from the chapter number, so chapter 3 gives "ch3.txt".
        args.putString("mcq_chapter_file_name", "ch" + chapter + ".txt");
        args.putString("toolbar_title", title);
        // The same title goes under both the toolbar key and the category key.
        args.putString("category_name", title);
        AppTests.navigate(activity, R.id.quizSettingsFragment, args);
        // The cast fails with ClassCastException if navigation landed anywhere but the settings
        // screen. loaded then holds the call until Start is enabled.
        return loaded((QuizSettingsFragment) AppTests.screen(activity));
    }

    /** Waits until the settings screen has its question pool and enables Start. */
    static QuizSettingsFragment loaded(QuizSettingsFragment settings) {
        // Start (binding.b) being enabled is taken as the sign that the pool is ready. The check
        // is passed as a lambda, so it can be read afresh rather than captured once.
        AppTests.waitUntil(() -> settings.binding.b.isEnabled());
        return settings;
    }

    /** Picks the item with this text in a spinner, as a tap in its drop-down does. */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by their String.valueOf text, so a non-string item matches by its
            // toString and a null item matches the text "null".
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                AppTests.idle();
                return;
            }
        }
        // Reached only when no item matches. The message lists every offered item, so a misspelt
        // choice shows what the spinner held.
        throw new AssertionError(item + " not in " + items(spinner));
    }

    /**
     * Every item's text in adapter order. It is used for the failure message in choose.
     */
    static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return out;
    }

    /** Start, then OK in the confirm dialog: the quiz screen with its first question shown. */
    static QuizFragment start(MainActivity activity, QuizSettingsFragment settings) {
        settings.binding.b.performClick();
        AppTests.idle();
        // Presses the latest dialog, which must be the confirm dialog that Start just opened.
        button(AlertDialog.BUTTON_POSITIVE);
        QuizFragment quiz = (QuizFragment) AppTests.screen(activity);
        // Returns only after the question text is non-empty, so callers can read currentQuestion
        // straight away.
        AppTests.waitUntil(() -> quiz.binding.questionText.getText().length() > 0);
        return quiz;
    }

    static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails the test when no dialog has been shown at all.
        assertNotNull(dialog);
        return dialog;
    }

    static List<String> dialogTexts() {
        // The decor view holds the dialog's title, message and buttons together, so all their
        // texts are gathered.
        return AppTests.texts(dialog().getWindow().getDecorView());
    }

    static void button(int which) {
        // which is an AlertDialog.BUTTON_* constant. getButton gives null for a button the dialog
        // lacks, and the click then throws NullPointerException.
        dialog().getButton(which).performClick();
        AppTests.idle();
    }

    /** Time passes on the app's clock (the quiz timer ticks, the double-tap guards let go). */
    static void pass(Duration duration) {
        // idleFor advances the paused main looper's clock by the duration and runs every task that
        // falls due in that span, so one second of ticks fires.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Taps the right choice, or else the first wrong one. */
    static void answer(QuizFragment quiz, boolean right) {
        // The stored answer is HTML. It goes through AnswerFormatter.fromHtml and toString so it
        // can be compared with the plain text on the radio buttons.
        String answer = AnswerFormatter.fromHtml(quiz.currentQuestion.getAnswer()).toString();
        for (int i = 0; i < quiz.binding.choiceGroup.getChildCount(); i++) {
            RadioButton choice = (RadioButton) quiz.binding.choiceGroup.getChildAt(i);
            // Hidden choices are skipped. With choices A, B, C and answer B, right true taps B and
            // right false taps A, the first visible choice that differs.
            if (choice.getVisibility() == View.VISIBLE && choice.getText().toString().equals(answer) == right) {
                choice.performClick();
                AppTests.idle();
                return;
            }
        }
        // Reached when no visible choice fits, for example right is false but every visible choice
        // equals the answer.
        throw new AssertionError("no such choice");
    }

    static void next(QuizFragment quiz) {
        // One second of app time passes first, so the tap is not taken as a second tap within the
        // guard's window.
        pass(Duration.ofSeconds(1));
        quiz.binding.nextButton.performClick();
        AppTests.idle();
    }

    static void skip(QuizFragment quiz) {
        pass(Duration.ofSeconds(1));
        quiz.binding.finishButton.performClick();
        AppTests.idle();
    }

    static SupportSQLiteDatabase db() {
        return QuizDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    /** The rows of a query, each as its column texts. */
    static List<List<String>> rows(String sql) {
        List<List<String>> out = new ArrayList<>();
        // try-with-resources closes the cursor even if a column read throws.
        try (Cursor cursor = db().query(sql)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Float columns are read with getDouble, so 2.5 comes out as "2.5". Every
                    // other type comes from getString, which gives null for a NULL column.
                    row.add(cursor.getType(i) == Cursor.FIELD_TYPE_FLOAT ? String.valueOf(cursor.getDouble(i)) : cursor.getString(i));
                }
                out.add(row);
            }
        }
        return out;
    }

    /** The stored quiz_details rows, once the summary's insert has run. */
    static List<List<String>> storedResults(int count, String columns) {
        // Holds until at least count rows exist; more rows than count are accepted. The columns
        // text goes into the SQL as given, so it may name several columns.
        AppTests.waitUntil(() -> rows("SELECT quiz_id FROM quiz_details").size() >= count);
        // Sorted by quiz_id so the rows come in a fixed order.
        return rows("SELECT " + columns + " FROM quiz_details ORDER BY quiz_id");
    }
}
