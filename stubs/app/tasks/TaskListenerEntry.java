// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

import java.util.concurrent.Executor;

public class TaskListenerEntry {
    public final Object lock = new Object();
    public Object listener;

    public TaskListenerEntry(Executor executor, Object listener) {
        this.listener = listener;
    }
}
