/*
 * Forwards view lookup and the asset key to CipherKeys, so both names return the same view and the
 * same key object.
 */
package util;

import android.view.View;

import javax.crypto.SecretKey;

/**
 * The MCQ screens' name for CipherKeys: view lookup and the assets' key.
 */
public final class AppUtils {
    public static View findChildViewById(View root, int id) {
        return CipherKeys.findChildViewById(root, id);
    }

    public static SecretKey getKey() {
        return CipherKeys.getKey();
    }
}
