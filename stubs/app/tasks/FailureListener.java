// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception failure);
}
