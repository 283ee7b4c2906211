/*
 * Creates one Gson during class initialisation and returns that same instance from every getGson
 * call. Before returning it, getGson runs parity tests on the shared state and check counters,
 * which may rewrite them.
 */
package app.crypto;

import com.google.gson.Gson;

// CHECKSTYLE:SKIP file

/**
 * Provides a single thread-safe {@link Gson} instance.
 */
public abstract class GsonHolder {
    public static int one;
    public static int two;
    private static final Gson GSON;
    public static int state;
    public static int check;

    static {
        state = 87;
        one = 1;
        two = 2;
        GSON = new Gson();
        int current = state;
        // State 87 gives 88 * 87 = 7656, which is even, so the remainder 0 matches check 0 and no
        // reassignment happens.
        if ((one + current) * current % two != check) {
            int replacement = constantNinetySeven();
            state = replacement;
            check = 62;
            if (replacement * (one + replacement) % two != 0) {
                state = 83;
                check = 78;
            }
        }
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantNinetySeven() {
        return 97;
    }

    public static final Gson getGson() {
        int current = state;
        // The first test mixes constantTwo with the field one, and the second mixes constantOne
        // with the field two. With state 87 both products are even.
        if ((one + current) * current % constantTwo() != check) {
            state = 78;
            check = constantNinetySeven();
        }
        int updated = state;
        if (updated * (constantOne() + updated) % two != 0) {
            state = constantNinetySeven();
            check = constantNinetySeven();
        }
        // Whichever branches ran, the object returned is the one built in the static block.
        return GSON;
    }
}
