// Compile-only stand-in for an internal class of a library that is not served (a leftover branch of a merged runnable names it); never runs.
package callback;

public interface FailureCallback {
    void onFailure(int reason);
}
