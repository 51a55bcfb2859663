// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (its debug menu); never runs.
package app.core;

import app.share.ShareUtil;

public class AppContainer {
    public static AppContainer instance;
    public ShareUtil shareUtil;
}
