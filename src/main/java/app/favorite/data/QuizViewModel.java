/*
 * Builds one Db from the application and exposes it as both repository and db, so either name
 * reaches the same object. The two history LiveData fields are raw-typed and stay null until
 * assigned.
 */
package app.favorite.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import data.Db;

/**
 * Quiz history screens: repository and db are the same quiz_details repository; the two histories
 * are filled on first use.
 */
public final class QuizViewModel extends AndroidViewModel {
    public final Db repository;
    public final Db db;
    public LiveData quizHistory;
    public LiveData mockTestHistory;

    public QuizViewModel(Application application) {
        super(application);
        repository = new Db(application);
        db = repository;
    }
}
