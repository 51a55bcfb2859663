/*
 * Runs one database write that takes two numbers, on whichever repository kind names. It first
 * picks a database and a shared statement, then binds first and second at positions 1 and 2 and
 * executes the statement inside a transaction. The shared statement is returned to its owner in
 * every case.
 */
package app.favorite.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mcq.data.McqFavoriteRepository;

import data.RepositoryRef;

/**
 * Runs one two-number write on a repository's executor, chosen by kind: 0 deletes the favourite
 * MCQ (mcq_id first, category_id second), 1 sets total_questions (first) of the mock test
 * (second), 2 deletes the favourite word (word_id first, category_id second).
 */
public final class MockTestUpdateTask implements Runnable {
    public final Object repository;
    public final int first;
    public final int second;
    public final int kind;

    public MockTestUpdateTask(Object repository, int first, int second, int kind) {
        this.repository = repository;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RoomDatabase database;
        SharedSQLiteStatement statementPool;
        // Any kind other than 0 or 1 is treated as the favourite word delete.
        switch (kind) {
            case 0:
                database = ((McqFavoriteRepository) repository).dao.database;
                statementPool = ((McqFavoriteRepository) repository).dao.statement;
                break;
            case 1:
                database = ((RepositoryRef) repository).dao.database;
                statementPool = ((RepositoryRef) repository).dao.countStatement;
                break;
            default:
                database = ((FavoriteWordRepository) repository).dao.store;
                statementPool = ((FavoriteWordRepository) repository).dao.statement;
                break;
        }
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // write must not run.
        database.assertNotSuspendingTransaction();
        // The statement belongs to the DAO and is reused; it must be released in the finally block
        // so the next acquire can reuse it.
        SupportSQLiteStatement statement = statementPool.acquire();
        // For example, kind 0 with first 12 and second 3 deletes the mcq_favorite row whose mcq_id
        // is 12 and category_id is 3.
        statement.bindLong(1, first);
        statement.bindLong(2, second);
        database.beginTransaction();
        try {
            // Matching no row is not an error; the affected count is discarded.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; an exception from the update rolls the
            // write back.
            database.endTransaction();
            statementPool.release(statement);
        }
    }
}
