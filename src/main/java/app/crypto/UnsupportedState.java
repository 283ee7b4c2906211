/*
 * Singleton DatumResult whose toString returns the fixed text "Unsupported". Class initialisation
 * and each toString call test the parity of the shared code and one counters and may rewrite them.
 */
package app.crypto;

import apistats.DatumResult;

// CHECKSTYLE:SKIP file

public final class UnsupportedState implements DatumResult {
    public static int one;
    public static int two;
    public static int code;
    public static int check;
    public static final UnsupportedState INSTANCE;

    static {
        code = 96;
        one = 1;
        two = 2;
        UnsupportedState instance = new UnsupportedState();
        int current = code;
        // Code 96 gives 97 * 96 = 9312, which is even, so code stays 96 and check stays 0.
        if ((one + current) * current % two != constantZero()) {
            code = constantEighteen();
            check = constantEighteen();
        }
        INSTANCE = instance;
    }

    private UnsupportedState() {}

    public static int constantZero() {
        return 0;
    }

    public static int constantEighteen() {
        return 18;
    }

    @Override
    public String toString() {
        int current = code;
        // With code 96 and one 1 this is 96 * 97 = 9312, which is even, so neither branch runs on
        // a first call.
        int product = current * (one + current);
        int divisor = two;
        if (product % divisor != 0) {
            code = 26;
            // Writing one changes the step used by the next test and by later calls, because the
            // field is shared.
            one = 91;
        }
        int updated = code;
        if (updated * (one + updated) % divisor != 0) {
            code = constantEighteen();
            one = 29;
        }
        return "Unsupported";
    }
}
