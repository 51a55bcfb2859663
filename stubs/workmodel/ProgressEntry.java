// Compile-only stand-in for an internal class of WorkManager (androidx.work); never runs.
package workmodel;

import workcore.WorkData;

public class ProgressEntry {
    public ProgressEntry(String workSpecId, WorkData progress) {
    }
}
