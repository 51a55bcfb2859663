// Stand-in for the desugar runtime library (j$, not served): Consumer's default method.
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    /**
     * A null after fails only later, not at once as in Java.
     */
    public static Consumer $default$andThen(Consumer self, Consumer after) {
        return value -> {
            self.accept(value);
            after.accept(value);
        };
    }
}
