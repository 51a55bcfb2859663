// Stand-in for the desugar runtime library (j$, not served): the collectors the app uses, handed
// on to java.util.stream.Collectors.
package j$.util.stream;

import java.util.function.Function;
import java.util.stream.Collector;

public final class Collectors {
    private Collectors() {
    }

    public static Collector toList() {
        return java.util.stream.Collectors.toList();
    }

    public static Collector toMap(Function keyMapper, Function valueMapper) {
        return java.util.stream.Collectors.toMap(keyMapper, valueMapper);
    }

    public static Collector groupingBy(Function classifier) {
        return java.util.stream.Collectors.groupingBy(classifier);
    }
}
