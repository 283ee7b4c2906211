// Stand-in for androidx.core:core-animation's Interpolator (t3.k_2 in the app's shrunk build).
package t3;

public interface k_2 extends android.animation.TimeInterpolator {
}
