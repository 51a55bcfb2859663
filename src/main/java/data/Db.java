/*
 * Readers cast each slot to the type the constructor stored; the no-argument form leaves all four
 * slots null for its caller to fill.
 */
package data;

import android.app.Application;

import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import java.util.concurrent.Executors;

/**
 * Four untyped slots. Built with an Application it is the quiz_details repository: n is the DAO,
 * o and p cache the two best-result lists, q is the executor for writes. Built without arguments
 * it holds the views of a list screen.
 */
public final class Db {
    public Object n;
    public Object o;
    public Object p;
    public Object q;

    public Db() {
    }

    public Db(Application application) {
        n = QuizDatabase.getInstance(application).getProgressDao();
        // There is one worker thread, so submitted writes run one at a time in the order they were
        // submitted.
        q = Executors.newSingleThreadExecutor();
    }
}
