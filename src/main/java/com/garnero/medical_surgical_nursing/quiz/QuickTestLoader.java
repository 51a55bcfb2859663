/*
 * Casts its three untyped slots to the session, the view model and the target list, then gathers
 * the distinct category ids of the picks. It runs TaskRunnable kind 0 on this same thread. Only
 * after that returns does it post ReloadTask 4 to the session's handler, so the follow-up runs on
 * the handler's thread.
 */
package com.garnero.medical_surgical_nursing.quiz;

import java.util.HashMap;
import java.util.List;

import app.adapter.IntPair;
import app.adapter.MockTestViewModel;
import app.adapter.ReloadTask;
import app.quiz.callbacks.QuizSessionState;
import app.quiz.callbacks.TaskRunnable;

/**
 * Background loader of the quick random test (kind 1): reads the questions picked in the
 * MockTestViewModel's selections into the list, makes them the session's pool, then tells the
 * settings screen through the MockTestViewModel's limit.
 */
public final class QuickTestLoader implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public QuickTestLoader(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        QuizSessionState session = (QuizSessionState) this.first;
        MockTestViewModel quickTest = (MockTestViewModel) this.second;
        // Only the chapters that have picks are read.
        HashMap chapters = new HashMap();
        for (Object pick : quickTest.selections.values()) {
            // Key and value are the same id, so repeated categories collapse: picks in categories
            // 3, 3 and 7 leave keys 3 and 7.
            chapters.put(((IntPair) pick).categoryId, ((IntPair) pick).categoryId);
        }
        new TaskRunnable(session, chapters, quickTest.selections, (List) this.third, 0).run();
        session.handler.post(new ReloadTask(this, 4));
    }
}
