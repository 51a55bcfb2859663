/*
 * Takes the mock_test DAO from the shared database and makes a single-thread executor, so writes
 * queued on it run one at a time; mockTestsLiveData starts null.
 */
package data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * mock_test repository. mockTestsLiveData caches the list of all mock tests once a screen has
 * built it.
 */
public final class RepositoryRef {
    public MockTestDao dao;
    public ExecutorService executor;
    public LiveData mockTestsLiveData;

    public RepositoryRef(Application application) {
        dao = QuizDatabase.getInstance(application).getQuizDao();
        executor = Executors.newSingleThreadExecutor();
    }
}
