/*
 * Builds the notes key from a fixed ASCII string and publishes it through a static field for the
 * notes pages to read.
 */
package security;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the AES key of the notes pages (DetailFragment). initialize() must run before key is read.
 */
public final class NotesKey {
    /**
     * Null until initialize runs. Calling initialize again replaces it with an equal key.
     */
    public static SecretKeySpec key;

    public static void initialize() {
        key = new SecretKeySpec("r4Ln9rCl9Hv9Qm6E".getBytes(StandardCharsets.US_ASCII), "AES");
    }
}
