/*
 * Runs the stored query on the DAO's database and turns every cursor row into an ExamResult. All
 * twenty column indexes are resolved by name before the first row is read, and each row is then
 * read through them. Nullable text goes through text(), and the two date columns pass through
 * DateConverters.toDate. The cursor is closed on every path, and QuizQueryCallable reuses text()
 * for its own rows.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads quiz_details rows of the query into ExamResult objects, in the query's order (kind 0).
 */
public final class QuizDetailsCallable implements Callable<List<ExamResult>> {
    public final QuizDetailsDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QuizDetailsCallable(QuizDetailsDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<ExamResult> call() {
        // The false asks Room not to copy the result into memory first, and null means the read
        // has no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Looking columns up by name lets the SELECT list them in any order; a missing column
            // throws here, before any row is built.
            int quizId = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_id");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "category_file_name");
            int quizType = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_type");
            int random = CursorUtil.getColumnIndexOrThrow(cursor, "is_random_mcqs");
            int questions = CursorUtil.getColumnIndexOrThrow(cursor, "number_of_questions");
            int quizTime = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_time");
            int negativeMarks = CursorUtil.getColumnIndexOrThrow(cursor, "negative_marks");
            int difficulty = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int start = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_start_date_time");
            int finish = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_finish_date_time");
            int attempted = CursorUtil.getColumnIndexOrThrow(cursor, "attempted_questions");
            int unattempted = CursorUtil.getColumnIndexOrThrow(cursor, "unattempted_questions");
            int skipped = CursorUtil.getColumnIndexOrThrow(cursor, "skipped_questions");
            int right = CursorUtil.getColumnIndexOrThrow(cursor, "questions_answered_right");
            int wrong = CursorUtil.getColumnIndexOrThrow(cursor, "questions_answered_wrong");
            int score = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int percentage = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            int grade = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            // getCount presizes the list, and an empty result gives an empty list, never null.
            List<ExamResult> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns are read straight from the cursor; only text columns go through
                // the null check in text().
                ExamResult item = new ExamResult(cursor.getInt(categoryId), text(cursor, title), text(cursor, fileName),
                        text(cursor, quizType), cursor.getInt(random), cursor.getInt(questions), cursor.getInt(quizTime),
                        cursor.getDouble(negativeMarks), text(cursor, difficulty),
                        DateConverters.toDate(text(cursor, start)), DateConverters.toDate(text(cursor, finish)),
                        cursor.getInt(attempted), cursor.getInt(unattempted), cursor.getInt(skipped), cursor.getInt(right),
                        cursor.getInt(wrong), cursor.getDouble(score), cursor.getDouble(percentage), text(cursor, grade));
                // quiz_id is not among the constructor's arguments, so it is set on the built item
                // afterwards.
                item.quizId = cursor.getInt(quizId);
                result.add(item);
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a row conversion
            // throws.
            cursor.close();
        }
    }

    /**
     * Checks isNull first so a NULL text column comes back as null. It is package-private, and
     * QuizQueryCallable in the same package calls it too.
     */
    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
