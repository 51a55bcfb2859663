/*
 * Picks the DAO from the repository by kind, then acquires that DAO's shared title statement,
 * binds the new title and the id, and runs the update in its own transaction. The statement goes
 * back to the pool in finally, so it is released even if the update throws.
 */
package data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorite.data.QuizDetailsDao;

/**
 * Renames a mock test on a repository's executor: kind 4 sets mock_test_title of the mock test id,
 * kind 5 sets the title of the quiz_details rows of that id.
 */
public final class MockTestTitleTask implements Runnable {
    public final int id;
    public final int kind;
    public final Object repository;
    public final String title;

    public MockTestTitleTask(int id, int kind, Object repository, String title) {
        this.id = id;
        this.kind = kind;
        this.repository = repository;
        this.title = title;
    }

    @Override
    public final void run() {
        RoomDatabase database;
        SharedSQLiteStatement statementPool;
        // kind 4 needs a RepositoryRef, and every other kind needs a Db holding a QuizDetailsDao
        // in n; a mismatch throws ClassCastException.
        if (kind == 4) {
            database = ((RepositoryRef) repository).dao.database;
            statementPool = ((RepositoryRef) repository).dao.titleStatement;
        } else {
            QuizDetailsDao dao = (QuizDetailsDao) ((Db) repository).n;
            database = dao.database;
            statementPool = dao.titleStatement;
        }
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = statementPool.acquire();
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        // Placeholder 1 is the title and placeholder 2 the id, matching the mock_test UPDATE in
        // MockTestDao.
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementPool.release(statement);
        }
    }
}
