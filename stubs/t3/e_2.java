// Stand-in for androidx.core:core-animation's AnimatorListenerAdapter (t3.e_2 in the app's shrunk build).
package t3;

public abstract class e_2 {
    public void onAnimationStart(d_2 animation) {
    }

    public void onAnimationEnd(d_2 animation) {
    }

    public void onAnimationCancel(d_2 animation) {
    }

    public void onAnimationRepeat(d_2 animation) {
    }
}
