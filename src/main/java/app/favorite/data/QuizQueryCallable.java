/*
 * Runs a summary query on the DAO's database and maps each row to a fresh FavoriteRecord. The
 * eleven column indexes are resolved by name before reading, so the query must alias its category
 * column as cat_id and supply best and the three cup counts; a missing one throws before any row
 * is read. Text columns share QuizDetailsCallable.text, the start time is converted by
 * DateConverters.toDate, and the cursor is closed in finally.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.records.FavoriteRecord;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the rows of a best-result summary query over quiz_details into FavoriteRecord objects.
 * Kind 1 is the chapter and favourite history, 2 the mock and quick test history; both read the
 * same columns.
 */
public final class QuizQueryCallable implements Callable<List<FavoriteRecord>> {
    public final QuizDetailsDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QuizQueryCallable(QuizDetailsDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<FavoriteRecord> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "cat_id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int quizType = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_type");
            int score = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int percentage = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            int questions = CursorUtil.getColumnIndexOrThrow(cursor, "number_of_questions");
            int start = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_start_date_time");
            int best = CursorUtil.getColumnIndexOrThrow(cursor, "best");
            int gold = CursorUtil.getColumnIndexOrThrow(cursor, "gold_cups");
            int silver = CursorUtil.getColumnIndexOrThrow(cursor, "silver_cups");
            int bronze = CursorUtil.getColumnIndexOrThrow(cursor, "bronze_cups");
            // Presized from getCount; a query with no rows gives an empty list.
            List<FavoriteRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteRecord item = new FavoriteRecord();
                item.categoryId = cursor.getInt(categoryId);
                // The title column fills categoryName.
                item.categoryName = QuizDetailsCallable.text(cursor, title);
                item.quizType = QuizDetailsCallable.text(cursor, quizType);
                item.score = cursor.getDouble(score);
                item.percentage = cursor.getDouble(percentage);
                item.totalQuestions = cursor.getInt(questions);
                item.takenAt = DateConverters.toDate(QuizDetailsCallable.text(cursor, start));
                // The four summary columns land in FavoriteRecord's count fields by position: best
                // in correctCount, gold_cups in wrongCount, silver_cups in skippedCount and
                // bronze_cups in timeTaken. Readers of those fields therefore get these values.
                item.correctCount = cursor.getInt(best);
                item.wrongCount = cursor.getInt(gold);
                item.skippedCount = cursor.getInt(silver);
                item.timeTaken = cursor.getInt(bronze);
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when a column lookup throws, so the cursor is never left open.
            cursor.close();
        }
    }
}
