// Compile-only stand-in for an internal class of the Play services Tasks library; never runs.
package app.session;

public class QuizSession {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
