// Stand-in for the desugar runtime library (j$, not served): the dispatch class of Collection's
// default methods. Hands on to java.util.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static Stream stream(Collection collection) {
        return collection.stream();
    }
}
