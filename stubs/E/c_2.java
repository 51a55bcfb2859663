// Compile-only stand-in for an internal class of AndroidX Core (a leftover branch of a merged runnable names it); never runs.
package E;

import android.app.Application;

public abstract class c_2 implements Application.ActivityLifecycleCallbacks {
    public Object n;
}
