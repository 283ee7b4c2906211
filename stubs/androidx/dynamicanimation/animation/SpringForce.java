// Stand-in for androidx.dynamicanimation (SpringForce): a damped spring towards a final position.
package androidx.dynamicanimation.animation;

public final class SpringForce {
    public static final float STIFFNESS_HIGH = 10_000f;
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float STIFFNESS_LOW = 200f;
    public static final float STIFFNESS_VERY_LOW = 50f;
    public static final float DAMPING_RATIO_HIGH_BOUNCY = 0.2f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;
    public static final float DAMPING_RATIO_LOW_BOUNCY = 0.75f;
    public static final float DAMPING_RATIO_NO_BOUNCY = 1f;

    private double mNaturalFreq = Math.sqrt(STIFFNESS_MEDIUM);
    private double mDampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private double mFinalPosition = Double.MAX_VALUE;

    public SpringForce() {
    }

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        mNaturalFreq = Math.sqrt(stiffness);
        return this;
    }

    public float getStiffness() {
        return (float) (mNaturalFreq * mNaturalFreq);
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        mDampingRatio = dampingRatio;
        return this;
    }

    public float getDampingRatio() {
        return (float) mDampingRatio;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return (float) mFinalPosition;
    }

    /** Fraction of the way from start to final position after t seconds (1 = arrived). */
    double fractionAt(double t) {
        double w = mNaturalFreq;
        double z = mDampingRatio;
        if (z < 1) {
            double wd = w * Math.sqrt(1 - z * z);
            return 1 - Math.exp(-z * w * t) * (Math.cos(wd * t) + (z * w / wd) * Math.sin(wd * t));
        }
        // Any damping ratio of 1 or more follows the critically damped curve; the library models
        // ratios above 1 as overdamped.
        return 1 - Math.exp(-w * t) * (1 + w * t);
    }

    /** Seconds until the spring has settled. */
    double settleTime() {
        double decay = Math.max(mDampingRatio, 0.05) * mNaturalFreq;
        return Math.log(1000) / decay;
    }
}
