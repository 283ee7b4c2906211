/*
 * Supplies a value to an animation. getValueFromKeyframe packs the segment data into one reused
 * KeyframeValues and passes it to getValue, which by default returns the static value given at
 * construction.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class LottieValueCallback {
    /**
     * One holder serves every call and is overwritten each time, so an override of getValue should
     * not keep a reference to it.
     */
    private final KeyframeValues keyframeData = new KeyframeValues();
    private BaseKeyframeAnimation<?, ?> callback;
    protected Object value = null;

    public LottieValueCallback() {
    }

    public LottieValueCallback(Object staticValue) {
        value = staticValue;
    }

    public Object getValue(KeyframeValues keyframeValues) {
        return value;
    }

    public final Object getValueFromKeyframe(float startFrame, float endFrame,
                                             Object startValue, Object endValue,
                                             float startProgress, float endProgress, float timeOffset) {
        return getValue(keyframeData.set(startFrame, endFrame, startValue, endValue, startProgress, endProgress, timeOffset));
    }

    public final void setCallback(BaseKeyframeAnimation<?, ?> image) {
        this.callback = image;
    }
}
