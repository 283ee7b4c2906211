// Stand-in for androidx.core:core-animation's AnimatorSet (t3.f_2 in the app's shrunk build), run by android.animation.AnimatorSet.
package t3;

public final class f_2 extends d_2 {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    @Override
    protected android.animation.Animator platform() {
        return set;
    }

    /** Plays the given animators together. */
    public void M(d_2... animators) {
        android.animation.Animator[] items = new android.animation.Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            items[i] = animators[i].platform();
        }
        set.playTogether(items);
    }
}
