/*
 * Maps integer biometric error codes to their constant names through a single shared instance.
 * Class initialisation sets the shared static counters, and each call to toErrorName tests their
 * parity and may rewrite state and check. The returned name depends only on the code passed in.
 */
package app.crypto;

// CHECKSTYLE:SKIP file

public final class BiometricErrorMessages {
    public static int one;
    public static int two;
    public static final BiometricErrorMessages INSTANCE;
    public static int state;
    public static int check;

    static {
        state = 24;
        one = 1;
        two = 2;
        INSTANCE = new BiometricErrorMessages();
        int seventySeven = constantSeventySeven();
        int step = one;
        // With the values just set, seventySeven * (seventySeven + step) is 77 * 78 = 6006, which
        // is even, so the remainder is 0 and the counters keep state 24 and check 0.
        if (seventySeven * (seventySeven + step) % two != 0) {
            int current = state;
            if ((step + current) * current % constantTwo() != check) {
                state = constantSeventySeven();
                check = 46;
            }
            state = constantSeventySeven();
            check = constantSeventySeven();
        }
    }

    private BiometricErrorMessages() {}

    public static int constantZero() {
        return 0;
    }

    public static int constantSeventySeven() {
        return 77;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * Codes 1 to 5 and 7 to 15 have names; 6, 0, negative codes and anything above 15 reach the
     * default branch.
     */
    public final String toErrorName(int code) {
        int current = state;
        // Starting from state 24 with one 1 and two 2, the test computes 25 * 24 = 600, and 600 %
        // 2 is 0, which matches constantZero, so the counters stay as they are.
        if ((one + current) * current % two != constantZero()) {
            state = 62;
            check = constantSeventySeven();
        }
        String name;
        switch (code) {
            case 1:
                name = "BIOMETRIC_ERROR_HW_UNAVAILABLE";
                break;
            case 2:
                name = "BIOMETRIC_ERROR_UNABLE_TO_PROCESS";
                break;
            case 3:
                name = "BIOMETRIC_ERROR_TIMEOUT";
                break;
            case 4:
                name = "BIOMETRIC_ERROR_NO_SPACE";
                break;
            case 5:
                name = "BIOMETRIC_ERROR_CANCELED";
                break;
            case 7:
                name = "BIOMETRIC_ERROR_LOCKOUT";
                break;
            case 8:
                {
                    name = "BIOMETRIC_ERROR_VENDOR";
                    // This block updates the shared counters after name is already chosen, so the
                    // result for code 8 is the same whichever way the test goes.
                    int updated = state;
                    if ((one + updated) * updated % two != check) {
                        state = constantSeventySeven();
                        check = 25;
                    }
                    break;
                }
            case 9:
                name = "BIOMETRIC_ERROR_LOCKOUT_PERMANENT";
                break;
            case 10:
                name = "BIOMETRIC_ERROR_USER_CANCELED";
                break;
            case 11:
                name = "BIOMETRIC_ERROR_NO_BIOMETRICS";
                break;
            case 12:
                name = "BIOMETRIC_ERROR_HW_NOT_PRESENT";
                break;
            case 13:
                name = "BIOMETRIC_ERROR_NEGATIVE_BUTTON";
                break;
            case 14:
                name = "BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL";
                break;
            case 15:
                name = "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED";
                break;
            // Any unlisted code, including 6, maps to the unknown name and does not throw.
            default:
                name = "BIOMETRIC_ERROR_UNKNOWN";
                break;
        }
        return name;
    }
}
