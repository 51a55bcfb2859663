// Compile-only stand-in for an internal class of WorkManager (androidx.work), its progress DAO; never runs.
package workmodel;

public class ProgressDao {
    public Object o;
    public Object p;
}
