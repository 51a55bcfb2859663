// Compile-only stand-in for an internal class of WorkManager (androidx.work); never runs.
package workcore;

public class WorkLogger {
    public static WorkLogger get() {
        return null;
    }

    public void debug(String tag, String message) {
    }

    public void warning(String tag, String message) {
    }

    public void error(String tag, String message, Throwable error) {
    }
}
