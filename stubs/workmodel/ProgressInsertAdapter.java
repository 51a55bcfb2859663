// Compile-only stand-in for an internal class of WorkManager (androidx.work); never runs.
package workmodel;

public class ProgressInsertAdapter {
    public void insert(ProgressEntry entry) {
    }
}
