/*
 * Wraps PathInterpolatorCompat to build a cubic Bezier interpolator from two control points.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public class BezierInterpolators {

    public static Interpolator createBezier(float c1x, float c1y, float c2x, float c2y) {
        return PathInterpolatorCompat.create(c1x, c1y, c2x, c2y);
    }
}
