// Compile-only stand-in for an internal class of the User Messaging Platform SDK; never runs.
package Z;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public a_2(AtomicReference reference, int kind) {
    }
}
