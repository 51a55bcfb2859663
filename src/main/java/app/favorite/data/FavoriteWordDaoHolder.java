/*
 * Prepares the two writes on word_favorite against store. insertAdapter maps a FavoriteWordRecord
 * onto an insert, and statement is a shared, reusable delete that callers acquire, bind and
 * release. Reads go through FavoriteQueryCallable with the same store.
 */
package app.favorite.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorite.entity.FavoriteWordRecord;

import com.garnero.medical_surgical_nursing.db.DateConverters;

/**
 * word_favorite DAO; store is its database. The reads are FavoriteQueryCallable.
 */
public final class FavoriteWordDaoHolder {
    public final RoomDatabase store;
    public final EntityInsertionAdapter<FavoriteWordRecord> insertAdapter;
    // DELETE by word_id and category_id
    public final SharedSQLiteStatement statement;

    public FavoriteWordDaoHolder(RoomDatabase store) {
        this.store = store;
        this.insertAdapter = new EntityInsertionAdapter<FavoriteWordRecord>(store) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a record not yet saved inserts no explicit
                // id. OR ABORT makes a constraint violation fail the statement.
                return "INSERT OR ABORT INTO `word_favorite` (`id`,`word_id`,`category_id`,`creation_date_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteWordRecord value) {
                // Bind positions follow the column list above: id, word_id, category_id,
                // creation_date_time.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.wordId);
                stmt.bindLong(3, value.categoryId);
                String createdAt = DateConverters.toText(value.createdAt);
                // A null converted date is bound as NULL explicitly, because bindString does not
                // accept null.
                if (createdAt == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, createdAt);
                }
            }
        };
        this.statement = new SharedSQLiteStatement(store) {
            @Override
            public String createQuery() {
                // Callers bind word_id at position 1 and category_id at position 2, as
                // MockTestUpdateTask does for kind 2.
                return "DELETE FROM word_favorite WHERE word_id = ? AND category_id = ?";
            }
        };
    }
}
