/*
 * Holds one insert adapter and three shared statements, all built on the given database. Room
 * compiles each statement on first use and then reuses it. A caller therefore acquires the
 * statement, binds the placeholders, runs it in a transaction and releases it, as
 * MockTestTitleTask does.
 */
package data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnero.medical_surgical_nursing.db.DateConverters;

import entities.FavoriteWordEntity;

/**
 * mock_test DAO. Every write finds its row by mock_test_category_id, the mock test's own number;
 * the reads are MockTestCallable and QueryCallable.
 */
public final class MockTestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FavoriteWordEntity> insertAdapter;
    // DELETE by mock_test_category_id
    public final SharedSQLiteStatement statement;
    public final SharedSQLiteStatement titleStatement;
    public final SharedSQLiteStatement countStatement;

    public MockTestDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<FavoriteWordEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite picks a new id. Any other
                // rowId is stored as given, and if that id already exists, OR ABORT fails the
                // insert.
                return "INSERT OR ABORT INTO `mock_test` (`id`,`mock_test_category_id`,`mock_test_title`,`total_questions`,`creation_date_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteWordEntity value) {
                stmt.bindLong(1, value.rowId);
                // The entity's id field goes to mock_test_category_id, while rowId above goes to
                // the table's id.
                stmt.bindLong(2, value.id);
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.count);
                // createdAt is stored as ISO text, and a null date binds NULL.
                String createdAt = DateConverters.toText(value.createdAt);
                if (createdAt == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, createdAt);
                }
            }
        };
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM mock_test WHERE mock_test_category_id = ?";
            }
        };
        this.titleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binds the title first and then the category id, and changes every row that has
                // that id; an unknown id changes nothing.
                return "UPDATE mock_test SET mock_test_title = ? WHERE mock_test_category_id = ?";
            }
        };
        this.countStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE mock_test SET total_questions = ? WHERE mock_test_category_id = ?";
            }
        };
    }
}
