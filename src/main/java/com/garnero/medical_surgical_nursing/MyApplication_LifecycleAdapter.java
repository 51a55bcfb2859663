package com.garnero.medical_surgical_nursing;

import androidx.lifecycle.GeneratedAdapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Forwards process lifecycle events to MyApplication. Only ON_START is handled.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication target;

    public MyApplication_LifecycleAdapter(MyApplication activity) {
        target = activity;
    }

    public final void callMethods(LifecycleOwner source, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // An onAny pass has nothing to call here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it when it was already made.
                // Bit 1 marks onMoveToForeground as called for this logger. For example, mask 0 is
                // stored as 1 and the call runs; mask 1 is skipped.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            target.onMoveToForeground();
        }
    }

}
