// Stand-in for androidx.core:core-animation's LinearInterpolator (t3.o_2 in the app's shrunk build).
package t3;

public class o_2 implements k_2 {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
