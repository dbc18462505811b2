/*
 * Splits the 0..1 timeline at the given keyframes and replays the base curve inside each segment,
 * so the motion is shaped between each pair of keyframes, not just between 0 and 1.
 * getInterpolation scans the segments in order; the factories choose the base curve and then set
 * the keyframes.
 */
package app.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyframeInterpolator implements Interpolator {

    private float[] keyframes;

    private TimeInterpolator baseInterpolator;

    public KeyframeInterpolator(TimeInterpolator baseInterpolator, float... keyframes) {
        this.baseInterpolator = baseInterpolator;
        this.keyframes = keyframes;
    }

    public static KeyframeInterpolator ofKeyframes(float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(EaseInOutFactory.easeInOut());
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public static KeyframeInterpolator ofBezierKeyframes(float c1x, float c1y, float c2x, float c2y, float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(BezierInterpolators.createBezier(c1x, c1y, c2x, c2y));
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        if (keyframes.length > 1) {
            for (int i = 0; i < keyframes.length - 1; ++i) {
                float keyFrameS = keyframes[i];
                float keyFrameE = keyframes[i + 1];
                float delta = keyFrameE - keyFrameS;
                if (input >= keyFrameS && input <= keyFrameE) {
                    // The input is rescaled to 0..1 within the segment, shaped by the base curve,
                    // then scaled back. Example: keyframes {0, 0.5, 1} and input 0.75 pick segment
                    // 0.5..1 with delta 0.5 and local input 0.5, giving 0.5 + base(0.5) * 0.5. An
                    // input equal to an inner keyframe matches the earlier segment first.
                    return keyFrameS + baseInterpolator.getInterpolation((input - keyFrameS) / delta) * delta;
                }
            }
        }
        // Reached with fewer than two keyframes, or with an input outside every segment; the base
        // curve then gets the raw input.
        return baseInterpolator.getInterpolation(input);
    }

    public void setKeyframes(float... keyframes) {
        this.keyframes = keyframes;
    }
}
