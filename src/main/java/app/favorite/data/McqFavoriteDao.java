/*
 * Prepares the two writes on mcq_favorite against database. insertAdapter turns a FavoriteEntry
 * into an insert row, and statement is a shared delete that callers acquire, bind and release.
 * MockTestUpdateTask kind 0 uses database and statement for its deletes.
 */
package app.favorite.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import entities.FavoriteEntry;

/**
 * mcq_favorite DAO. The reads are McqFavoriteQueryCallable.
 */
public final class McqFavoriteDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FavoriteEntry> insertAdapter;
    // DELETE by mcq_id and category_id
    public final SharedSQLiteStatement statement;

    public McqFavoriteDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<FavoriteEntry>(database) {
            @Override
            public String createQuery() {
                // nullif makes an id of 0 insert NULL, so an entry not yet saved sends no explicit
                // id. OR ABORT fails the statement on a constraint violation.
                return "INSERT OR ABORT INTO `mcq_favorite` (`id`,`mcq_id`,`category_id`,`creation_date_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteEntry value) {
                stmt.bindLong(1, value.id);
                // The entry's questionId fills the mcq_id column.
                stmt.bindLong(2, value.questionId);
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
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Position 1 takes mcq_id and position 2 takes category_id.
                return "DELETE FROM mcq_favorite WHERE mcq_id = ? AND category_id = ?";
            }
        };
    }
}
