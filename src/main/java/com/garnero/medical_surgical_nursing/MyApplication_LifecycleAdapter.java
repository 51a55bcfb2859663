package com.garnero.medical_surgical_nursing;

import lifecycle.MethodCallsLogger;

import androidx.lifecycle.Lifecycle$Event;

import java.util.HashMap;

/**
 * Forwards process lifecycle events to MyApplication. Only ON_START is handled.
 */
public class MyApplication_LifecycleAdapter {

    public final MyApplication target;

    public MyApplication_LifecycleAdapter(MyApplication activity) {
        target = activity;
    }

    public final void callMethods(Lifecycle$Event event,
            boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // An onAny pass has nothing to call here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle$Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it when it was already made.
                HashMap calledMethods = logger.calledMethods;
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                int previousMask;
                if (previous != null) {
                    previousMask = previous;
                } else {
                    previousMask = 0;
                }
                // Bit 1 marks onMoveToForeground as called for this logger. For example, mask 0 is
                // stored as 1 and the call runs; mask 1 is skipped.
                boolean wasCalled = (previousMask & 1) != 0;
                calledMethods.put("onMoveToForeground", previousMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            target.onMoveToForeground();
        }
    }

}
