// Compile-only stand-in for an internal interpolator class of the material components library (its preset easing curves); never runs.
package interpolator;

public class PresetInterpolator {
    public PresetInterpolator(int preset) {
    }
}
