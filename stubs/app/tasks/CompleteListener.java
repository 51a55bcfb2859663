// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

public interface CompleteListener {
    void onComplete(ListenableTask task);
}
