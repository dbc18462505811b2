/*
 * Builds a platform PathInterpolator from two cubic Bezier control points; @TargetApi only marks
 * the call as needing Lollipop-level APIs and adds no version check.
 */
package app.interpolator;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

class PathInterpolatorCompat {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator create(float c1x, float c1y, float c2x, float c2y) {
        return new PathInterpolator(c1x, c1y, c2x, c2y);
    }
}
