/*
 * Holds one DES key, built once when the class loads, and returns that same instance on every
 * call; it also looks up views by id under a root.
 */
package util;

import android.view.View;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * View lookup for the hand-written bindings, and the DES key that seals the asset files.
 */
public final class CipherKeys {
    /**
     * The key the sealed files under assets were written with (src/build/assets). Changing it
     * makes every asset unreadable until they are generated again.
     */
    private static final SecretKey KEY = new SecretKeySpec("Mn6sQ2pL".getBytes(StandardCharsets.US_ASCII), "DES");

    /**
     * Returns root itself when it has the id, else the first descendant with it, else null.
     */
    public static View findChildViewById(View root, int id) {
        // A null root throws NullPointerException here, and a missing id yields null, so callers
        // must check before they cast the result.
        return root.findViewById(id);
    }

    public static SecretKey getKey() {
        return KEY;
    }
}
