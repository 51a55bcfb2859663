/*
 * Static pass-through that hands root and id unchanged to CipherKeys.findChildViewById and returns
 * whatever it finds.
 */
package binding;

import android.view.View;

import util.CipherKeys;

/**
 * The MCQ list's name for CipherKeys' view lookup.
 */
public final class ViewLookup {
    public static View findChildViewById(View root, int id) {
        return CipherKeys.findChildViewById(root, id);
    }
}
