// Stand-in for the desugar runtime library (j$, not served): Function's default methods.
package j$.util.function;

import java.util.function.Function;

/**
 * Null arguments fail only on apply, not at once as in Java.
 */
public final class Function$_CC {
    private Function$_CC() {
    }

    public static Function $default$andThen(Function self, Function after) {
        return value -> after.apply(self.apply(value));
    }

    public static Function $default$compose(Function self, Function before) {
        return value -> self.apply(before.apply(value));
    }
}
