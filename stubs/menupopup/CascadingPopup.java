// Compile-only stand-in for an internal class of appcompat's menu popups; never runs.
package menupopup;

public class CascadingPopup {
    public boolean closeImmediately;
}
