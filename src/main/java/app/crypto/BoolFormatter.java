/*
 * Turns a boolean into the text TRUE or FALSE. Both methods first run parity tests on the shared
 * static counters, and these may rewrite state and check but have no effect on the returned text.
 */
package app.crypto;

// CHECKSTYLE:SKIP file

public abstract class BoolFormatter {
    public static int check;
    public static int stepA = 1;
    public static int stepB = 2;
    public static int state = 86;

    public static int constantFortyFour() {
        return 44;
    }

    public static final String toBoolString(boolean condition) {
        int current = state;
        // On a first call, state 86 gives 87 * 86 = 7482, which is even, and check starts at 0, so
        // the counters are left alone.
        if ((stepA + current) * current % stepB != check) {
            state = constantFortyFour();
            check = constantFortyFour();
            int updated = state;
            if (updated * (stepA + updated) % stepB != 0) {
                state = constantFortyFour();
                check = constantFortyFour();
            }
        }
        return condition ? "TRUE" : "FALSE";
    }

    /**
     * Only check can change here before the call is handed to toBoolString, which produces the
     * text.
     */
    public static final String toBoolStringChecked(boolean condition) {
        if ((constantFortyFour() + stepA) * constantFortyFour() % stepB != check) {
            check = constantFortyFour();
            int value = constantFortyFour();
            if (value * (stepA + value) % stepB != 0) {
                check = 83;
            }
        }
        return toBoolString(condition);
    }
}
