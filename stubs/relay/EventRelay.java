// Compile-only stand-in for an internal class of a library that is not served (a leftover branch of a merged runnable names it); never runs.
package relay;

public class EventRelay {
    public Listener listener;

    public interface Listener {
        void onEvent(int value);
    }
}
