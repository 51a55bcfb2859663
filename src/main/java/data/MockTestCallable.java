/*
 * Runs the query on dao.database when called, resolves the five column indexes once, then builds
 * one entity per row while advancing the cursor. The cursor is closed whether or not reading
 * succeeds.
 */
package data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import entities.FavoriteWordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads mock_test rows of the query into FavoriteWordEntity objects, in the query's order (kind 0).
 */
public final class MockTestCallable implements Callable<List<FavoriteWordEntity>> {
    public final MockTestDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MockTestCallable(MockTestDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<FavoriteWordEntity> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // query that omits any of these five fails before reading a row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mock_test_category_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mock_test_title");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_questions");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
            List<FavoriteWordEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The nullable title and date columns are checked before reading, so a NULL
                // becomes null; the date text is parsed by DateConverters.toDate.
                FavoriteWordEntity entity = new FavoriteWordEntity(cursor.getInt(categoryIdIndex),
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(countIndex),
                        DateConverters.toDate(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex)));
                // The row's id column is kept in rowId, apart from the category id passed to the
                // constructor, which mirrors how the insert binds rowId to id.
                entity.rowId = cursor.getInt(idIndex);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
