// Stand-in for the desugar runtime library (j$, not served): Predicate's default methods.
package j$.util.function;

import java.util.function.Predicate;

/**
 * A null other fails only on test, not at once as in Java.
 */
public final class Predicate$_CC {
    private Predicate$_CC() {
    }

    public static Predicate $default$and(Predicate self, Predicate other) {
        return value -> self.test(value) && other.test(value);
    }

    public static Predicate $default$negate(Predicate self) {
        return value -> !self.test(value);
    }

    public static Predicate $default$or(Predicate self, Predicate other) {
        return value -> self.test(value) || other.test(value);
    }
}
