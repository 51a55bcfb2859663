/*
 * Gives two names for the same lookup; both forward to CipherKeys and behave the same for every
 * root and id.
 */
package views;

import android.view.View;

import util.CipherKeys;

/**
 * The adapters' name for CipherKeys' view lookup.
 */
public final class ViewFinder {
    public static View findChildView(View root, int id) {
        return CipherKeys.findChildViewById(root, id);
    }

    public static View findChildViewById(View root, int id) {
        return CipherKeys.findChildViewById(root, id);
    }
}
