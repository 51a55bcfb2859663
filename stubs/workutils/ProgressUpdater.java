// Compile-only stand-in for an internal class of WorkManager (androidx.work); never runs.
package workutils;

import androidx.work.impl.WorkDatabase;

public class ProgressUpdater {
    public static String TAG;
    public WorkDatabase workDatabase;
}
