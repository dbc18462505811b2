/*
 * Builds a new Bezier interpolator with fixed control points on each call;
 * KeyframeInterpolator.ofKeyframes uses it as its base curve.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public class EaseInOutFactory {

    public static Interpolator easeInOut() {
        return BezierInterpolators.createBezier(0.42f, 0f, 0.58f, 1f);
    }
}
