// Stand-in for androidx.core:core-animation's AnimatorSet (not on Maven Central), run by android.animation.AnimatorSet.
package androidx.core.animation;

public final class AnimatorSet extends Animator {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    @Override
    protected android.animation.Animator platform() {
        return set;
    }

    /** Plays the given animators together. */
    public void playTogether(Animator... animators) {
        android.animation.Animator[] items = new android.animation.Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            items[i] = animators[i].platform();
        }
        set.playTogether(items);
    }
}
