/*
 * Runs a word_favorite query on the DAO's database and turns each row into a FavoriteWordRecord.
 * All four column indexes are resolved once before rows are read, and the cursor is closed whether
 * mapping succeeds or throws. kind records which sort order built the query; call reads the same
 * columns for every kind.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favorite.entity.FavoriteWordRecord;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads word_favorite rows of the query into FavoriteWordRecord objects, in the query's order.
 * Kinds 0, 1 and 2 are the three sort orders; all read the same columns.
 */
public final class FavoriteQueryCallable implements Callable<List<FavoriteWordRecord>> {
    public final FavoriteWordDaoHolder dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public FavoriteQueryCallable(FavoriteWordDaoHolder dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<FavoriteWordRecord> call() {
        // maybeCopy is false, so rows are read from the live cursor rather than a copy, and no
        // cancellation signal is passed.
        Cursor cursor = DBUtil.query(dao.store, query, false, null);
        try {
            // Throws IllegalArgumentException if the query does not return this column, before any
            // row is mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
            // Sized to the row count, so the list never grows while filling.
            List<FavoriteWordRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteWordRecord record = new FavoriteWordRecord(cursor.getInt(wordIdIndex), cursor.getInt(categoryIdIndex),
                        DateConverters.toDate(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex)));
                // The constructor does not take the row id, so it is set afterwards.
                record.id = cursor.getInt(idIndex);
                result.add(record);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
