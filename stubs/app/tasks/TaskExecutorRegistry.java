// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.tasks;

import java.util.concurrent.Executor;

public class TaskExecutorRegistry {
    public static Executor mainExecutor;
}
