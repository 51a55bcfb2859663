/*
 * Supplies arrays for Stream.toArray: every kind returns a new Integer array of the requested
 * length, so callers can cast the result to Integer[].
 */
package app.adapter;

import java.util.function.IntFunction;

public final class IntegerArrayFactory implements IntFunction {
    public final int kind;

    public IntegerArrayFactory(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object apply(int i2) {
        switch (this.kind) {
            case 0:
                return new Integer[i2];
            case 1:
                return new Integer[i2];
            case 2:
                return new Integer[i2];
            default:
                return new Integer[i2];
        }
    }
}
