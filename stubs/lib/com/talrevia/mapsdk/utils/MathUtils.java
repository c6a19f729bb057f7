// Stands in for the bundled map SDK's MathUtils (missing from src/main/java/com/talrevia/mapsdk): the
// camera arithmetic CameraUpdateBuilder uses.
package com.talrevia.mapsdk.utils;

public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Degrees in [0, 360).
     */
    public static double normalizeDegrees(double degrees) {
        double normalized = degrees % 360;
        return normalized < 0 ? normalized + 360 : normalized;
    }

    /**
     * The absolute value if set, else current plus the delta if set, else current (unset is NaN).
     */
    public static double resolveValue(double current, double value, double delta) {
        if (!Double.isNaN(value)) {
            return value;
        }
        return !Double.isNaN(delta) ? current + delta : current;
    }

    /**
     * The bearing equal to target (modulo 360) that is nearest to current, so that turning from
     * current takes the short way: current 350 and target 10 give 370.
     */
    public static double closestBearing(double current, double target) {
        double diff = (target - current) % 360;
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }
        return current + diff;
    }
}
