/*
 * Gives access to the question links of mock tests. It takes its DAO from the shared QuizDatabase
 * and owns a single-thread executor, and getMockTestById returns live data that Room re-queries
 * when the table changes.
 */
package app.favorite.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import entities.CategoryLink;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import query.DaoQueryCallable;

/**
 * mock_test_questions repository.
 */
public final class MockTestQuestionRepository {
    public MockTestQuestionDao dao;
    public ExecutorService executor;

    public MockTestQuestionRepository(Application application) {
        // The DAO comes from the one shared database instance that getInstance returns.
        dao = QuizDatabase.getInstance(application).getGlossaryDao();
        // A single thread runs submitted writes one at a time, in the order they are given.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * The questions of one mock test, as CategoryLink rows; the live data follows the table.
     */
    public LiveData<List<CategoryLink>> getMockTestById(int mockTestId) {
        // The query is acquired with one argument slot, which the next line fills with the mock
        // test id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test_questions WHERE mock_test_id = ?", 1);
        query.bindLong(1, mockTestId);
        // The tracker watches mock_test_questions, and false means the reads run outside a
        // transaction. The callable runs again whenever that table is written while the live data
        // is observed.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"mock_test_questions"}, false,
                new DaoQueryCallable(dao, query, 3, false));
    }
}
