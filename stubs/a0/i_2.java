// Compile-only stand-in for the initialization callback of androidx emoji2's EmojiCompat (not served); never runs.
package a0;

public abstract class i_2 {
    public void a() {
    }

    public void b() {
    }
}
