// Stand-in for the User Messaging Platform (not served): request parameters carry nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * Builder takes no settings, unlike UMP's.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
