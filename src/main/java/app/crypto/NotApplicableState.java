/*
 * Singleton DatumResult whose toString returns the fixed text "Not Applicable". Class
 * initialisation and each toString call run parity tests on the shared marker and check counters,
 * which may rewrite them.
 */
package app.crypto;

import apistats.DatumResult;

// CHECKSTYLE:SKIP file

public final class NotApplicableState implements DatumResult {
    public static int stepA;
    public static int stepB;
    public static int marker;
    public static int check;
    public static final NotApplicableState INSTANCE;

    static {
        marker = 32;
        stepA = 1;
        stepB = 2;
        int current = marker;
        // Marker 32 gives 32 * 33 = 1056, which is even, so marker stays 32 and check stays 0.
        if (current * (stepA + current) % stepB != 0) {
            marker = constantFiftyThree();
            check = 2;
        }
        INSTANCE = new NotApplicableState();
        int updated = marker;
        // The same product is tested again after the instance is created, and its remainder 0
        // matches constantZero.
        if ((stepA + updated) * updated % stepB != constantZero()) {
            marker = 56;
            check = constantFiftyThree();
        }
    }

    private NotApplicableState() {}

    public static int constantFiftyThree() {
        return 53;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    @Override
    public String toString() {
        int current = marker;
        // With marker 32 and check 0 the remainder matches, so the counters keep their values and
        // only the fixed text is returned.
        if ((stepA + current) * current % stepB != check) {
            marker = constantFiftyThree();
            check = constantFiftyThree();
            int updated = marker;
            if (updated * (stepA + updated) % constantTwo() != 0) {
                marker = 90;
                check = constantFiftyThree();
            }
        }
        return "Not Applicable";
    }
}
