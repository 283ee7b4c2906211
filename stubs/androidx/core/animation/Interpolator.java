// Stand-in for androidx.core:core-animation's Interpolator (not on Maven Central); a TimeInterpolator here, so android.animation can run it.
package androidx.core.animation;

public interface Interpolator extends android.animation.TimeInterpolator {
}
