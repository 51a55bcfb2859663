// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package adconfig;

public class FlagRegistry {
    public static FlagRegistry instance;
    public FlagRegistry flags;

    public Object a(Object flag) {
        return null;
    }
}
