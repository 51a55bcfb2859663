/*
 * Runs a one-value mock_test query and returns its first column as an Integer, closing the cursor
 * in every case. No row, or a NULL value, gives null, so callers must handle null.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import data.MockTestDao;

import java.util.concurrent.Callable;

/**
 * Reads the single number of a mock_test aggregate: kind 1 the COUNT, kind 2 the MAX, which is
 * null while the table is empty.
 */
public final class QueryCallable implements Callable<Integer> {
    public final MockTestDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryCallable(MockTestDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Integer call() {
        // maybeCopy false reads straight from the cursor, with no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // moveToFirst fails when there is no row, and isNull catches MAX over an empty table;
            // both fall through to null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
