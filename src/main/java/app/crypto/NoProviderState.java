/*
 * Singleton DatumResult whose toString returns the fixed text "No Provider". It may also update
 * the shared check counter.
 */
package app.crypto;

import apistats.DatumResult;

// CHECKSTYLE:SKIP file

public final class NoProviderState implements DatumResult {
    public static int one = 1;
    public static int two = 2;
    public static int state;
    public static int check;
    public static final NoProviderState INSTANCE;

    static {
        state = 45;
        // The instance is built before INSTANCE is assigned, and the counter test runs in between.
        NoProviderState instance = new NoProviderState();
        int current = state;
        // State 45 gives 45 * 46 = 2070, which is even, so state stays 45 and check stays 0.
        if (current * (one + current) % two != 0) {
            state = 14;
            check = constantThirtyTwo();
        }
        INSTANCE = instance;
    }

    private NoProviderState() {}

    public static int constantThirtyTwo() {
        return 32;
    }

    @Override
    public String toString() {
        // 33 * 32 = 1056 is even, so the remainder 0 matches check while check is still 0.
        if ((constantThirtyTwo() + one) * constantThirtyTwo() % two != check) {
            check = 97;
        }
        return "No Provider";
    }
}
