// Compile-only stand-in for an internal class of appcompat's menu popups; never runs.
package menuhover;

public class HoverListener {
    public Object popup;
}
