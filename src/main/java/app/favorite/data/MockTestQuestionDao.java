/*
 * Prepares the writes on mock_test_questions against database: a public insertion adapter for
 * CategoryLink rows, and a shared delete of every question of one mock test.
 */
package app.favorite.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CategoryLink;

/**
 * mock_test_questions DAO. The insert adapter's bind is public because DatabaseTask binds and
 * executes one statement per link itself.
 */
public final class MockTestQuestionDao {
    public final RoomDatabase database;
    /**
     * Declared as the named subclass rather than EntityInsertionAdapter, so callers can use its
     * bind directly.
     */
    public final LinkInsertionAdapter insertAdapter;
    // DELETE by mock_test_id
    public final SharedSQLiteStatement statement;

    public MockTestQuestionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LinkInsertionAdapter(database);
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binding the mock test id at position 1 removes all of that test's question links
                // at once.
                return "DELETE FROM mock_test_questions WHERE mock_test_id = ?";
            }
        };
    }

    /**
     * A named class, so code outside this DAO can call bind on its own statements.
     */
    public static final class LinkInsertionAdapter extends EntityInsertionAdapter<CategoryLink> {
        public LinkInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // nullif turns an id of 0 into NULL, so a link not yet saved inserts no explicit id.
            return "INSERT OR ABORT INTO `mock_test_questions` (`id`,`category_id`,`question_id`,`mock_test_id`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, CategoryLink value) {
            // Positions match the column list: id, category_id, question_id, mock_test_id.
            stmt.bindLong(1, value.id);
            stmt.bindLong(2, value.categoryId);
            stmt.bindLong(3, value.questionId);
            stmt.bindLong(4, value.mockTestId);
        }
    }
}
