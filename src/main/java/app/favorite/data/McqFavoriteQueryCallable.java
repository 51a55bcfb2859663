/*
 * Runs an mcq_favorite query on the DAO's database and maps every row to a FavoriteEntry. The four
 * column indexes are looked up once before reading, and the cursor is closed in every case. kind
 * tells which query was built, but the mapping is the same for both kinds.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import entities.FavoriteEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads mcq_favorite rows of the query into FavoriteEntry objects, in the query's order. Kind 0 is
 * the list of all favourites, 1 the list of one chapter; both read the same columns.
 */
public final class McqFavoriteQueryCallable implements Callable<List<FavoriteEntry>> {
    public final McqFavoriteDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public McqFavoriteQueryCallable(McqFavoriteDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<FavoriteEntry> call() {
        // maybeCopy false reads rows straight from the cursor, with no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // A missing column throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int mcqIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mcq_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
            // Capacity equals the row count, so an empty result gives an empty list, never null.
            List<FavoriteEntry> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteEntry entry = new FavoriteEntry(cursor.getInt(mcqIdIndex), cursor.getInt(categoryIdIndex),
                        DateConverters.toDate(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex)));
                // The id is not a constructor argument and is assigned after construction.
                entry.id = cursor.getInt(idIndex);
                result.add(entry);
            }
            return result;
        } finally {
            // Runs even when mapping throws, so the cursor is never left open.
            cursor.close();
        }
    }
}
