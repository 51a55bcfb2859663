// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (debug menu sharing); never runs.
package container;

import share.ShareUtil;

public class AppContainer {
    public static AppContainer instance;
    public ShareUtil shareUtil;
}
