/*
 * Runs a prepared Room query against the DAO's database and maps each cursor row to a
 * CategoryLink, wrapped as a Callable so callers can run it wherever they choose. Column positions
 * are found by name once, before the row loop, and the cursor is closed on every path.
 */
package query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favorite.data.MockTestQuestionDao;

import entities.CategoryLink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads mock_test_questions rows of the query into CategoryLink objects (kind 3). copyCursor is
 * passed on to DBUtil.query.
 */
public final class DaoQueryCallable implements Callable<List<CategoryLink>> {
    public final MockTestQuestionDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;
    public final boolean copyCursor;

    public DaoQueryCallable(MockTestQuestionDao dao, RoomSQLiteQuery query, int kind, boolean copyCursor) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
        this.copyCursor = copyCursor;
    }

    @Override
    public List<CategoryLink> call() {
        // The final argument passes no cancellation signal, so once started the query runs to
        // completion.
        Cursor cursor = DBUtil.query(dao.database, query, copyCursor, null);
        try {
            // Each lookup throws if the query's result lacks that column, so a mismatched query
            // fails at once instead of reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_id");
            int mockTestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mock_test_id");
            // Sized to the row count so the list never grows. An empty result yields an empty
            // list, never null.
            List<CategoryLink> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryLink link = new CategoryLink(cursor.getInt(categoryIdIndex), cursor.getInt(questionIdIndex),
                        cursor.getInt(mockTestIdIndex));
                // The constructor has no id parameter, so the primary key is set afterwards from
                // its own column.
                link.id = cursor.getInt(idIndex);
                result.add(link);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
