/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 by 1.
 */
package animation.keyframe;

public class ScaleXY {
    private float scaleX;
    private float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    /**
     * Compares with exact float equality, with no tolerance.
     */
    public boolean isEqualTo(float scaleX, float scaleY) {
        return (this.scaleX == scaleX) && (this.scaleY == scaleY);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        // Prints as, for example, 2.0x1.5.
        return getScaleX() + "x" + getScaleY();
    }
}
