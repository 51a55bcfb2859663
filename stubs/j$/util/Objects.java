// Stand-in for the desugar runtime library (j$, not served). Hands on to java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
