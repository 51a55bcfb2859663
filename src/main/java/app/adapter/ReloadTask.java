/*
 * Casts source according to kind, so the caller must pair them: kind 3 needs a TaskRunnable and
 * any other kind needs a QuickTestLoader.
 */
package app.adapter;

import java.util.List;

import app.quiz.callbacks.QuizSessionState;
import app.quiz.callbacks.TaskRunnable;
import com.garnero.medical_surgical_nursing.quiz.QuickTestLoader;

/**
 * Main-thread follow-up of a question loader. Kind 3: the TaskRunnable's list is the session's new
 * pool. Kind 4: the quick random test's pool is ready, which its settings screen waits for.
 */
public final class ReloadTask implements Runnable {
    public final Object source;
    public final int kind;

    public ReloadTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // first must hold the session and fourth the freshly loaded list. Both are cast
                // without any check.
                TaskRunnable task = (TaskRunnable) this.source;
                ((QuizSessionState) task.first).onQuestionsLoaded((List) task.fourth);
                return;
            // Every kind except 3 lands here, including kind 4.
            default:
                ((MockTestViewModel) ((QuickTestLoader) this.source).second).setLimit(8);
                return;
        }
    }
}
