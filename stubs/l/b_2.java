// Compile-only stand-in for appcompat's action mode as a leftover branch of a merged click listener calls it; never runs.
package l;

public abstract class b_2 {
    public void a() {
    }
}
