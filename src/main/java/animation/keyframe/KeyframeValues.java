/*
 * Mutable holder for one keyframe segment's frames, values, progress range and time offset, filled
 * only through set and read back through getters.
 */
package animation.keyframe;

public class KeyframeValues {
    private float startFrame;
    private float endFrame;
    private Object startValue;
    private Object endValue;
    private float startProgress;
    private float endProgress;
    private float timeOffset;

    public float getEndFrame() {
        return endFrame;
    }

    public Object getEndValue() {
        return endValue;
    }

    public float getEndProgress() {
        return endProgress;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public float getTimeOffset() {
        return timeOffset;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public Object getStartValue() {
        return startValue;
    }

    /**
     * Overwrites all seven fields at once and returns this same instance, so one holder can be
     * refilled and passed on in a single expression. Values from an earlier call are lost.
     */
    public KeyframeValues set(float startFrame, float endFrame,
                              Object startValue, Object endValue,
                              float startProgress, float endProgress, float timeOffset) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.timeOffset = timeOffset;
        return this;
    }
}
