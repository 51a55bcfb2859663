// Compile-only stand-in for an internal class of WorkManager (androidx.work); never runs.
package workcore;

public class WorkData {
}
