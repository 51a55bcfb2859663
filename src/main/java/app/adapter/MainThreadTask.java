/*
 * Runs after its TaskRunnable and reads the session from that task's target. kind is stored but
 * run() does not use it.
 */
package app.adapter;

import app.quiz.callbacks.QuizSessionState;

/**
 * The main-thread end of a TaskRunnable: kind 2 follows kind 5, which has read the chapter's
 * questions into the quiz session, and hands them to the session as its question pool.
 */
public final class MainThreadTask implements Runnable {
    public final TaskRunnable task;
    public final int kind;

    public MainThreadTask(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        QuizSessionState session = (QuizSessionState) task.target;
        // The session's own questions field is passed back into it, so that list must already be
        // filled when this runs.
        session.onQuestionsLoaded(session.questions);
    }
}
