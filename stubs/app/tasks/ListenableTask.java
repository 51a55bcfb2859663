// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

public class ListenableTask {
    public boolean canceled;
    public final ListenerQueue listenerQueue = new ListenerQueue();

    public void cancel() {
    }

    public void setFailure(Exception failure) {
    }

    public void setValue(Object value) {
    }

    public Exception getFailure() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public void flushListeners() {
    }

    public static class ListenerQueue {
        public void enqueue(TaskListenerEntry entry) {
        }
    }
}
