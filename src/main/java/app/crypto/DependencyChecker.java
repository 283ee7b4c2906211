/*
 * Checks at runtime that OkHttp is available by touching OkHttpClient.Companion. If that throws an
 * Exception, the failure is logged and rethrown as InMobileFailedException with the code
 * MISSING_DEPENDENCY_OKHTTP. When the check passes, the method goes on to update the shared seed
 * and fallback counters.
 */
package app.crypto;

import com.belnevio.InMobileFailedException;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import okhttp3.OkHttpClient;

// CHECKSTYLE:SKIP file

public final class DependencyChecker {
    public static int stepOne;
    public static int stepTwo;
    public static final DependencyChecker INSTANCE;
    public static int seed;
    public static int fallback;
    /**
     * Tag for the error log written when the dependency check fails; it is set during class
     * initialisation, before any call can use it.
     */
    private static final String TAG;

    static {
        seed = 67;
        stepOne = 1;
        stepTwo = 2;
        INSTANCE = new DependencyChecker();
        int current = getSeed();
        // getSeed returns 83, and 83 * 84 = 6972 is even, so seed stays 67 and fallback stays 0.
        if (current * (stepOne + current) % stepTwo != 0) {
            seed = 19;
            fallback = getSeed();
        }
        TAG = "CheckDependencies";
    }

    private DependencyChecker() {}

    public static int getSeed() {
        return 83;
    }

    public final void checkDependencies() throws InMobileFailedException {
        try {
            // Touching the companion forces OkHttp to be loaded
            OkHttpClient.Companion companion = OkHttpClient.Companion;
        } catch (Exception e) {
            // The original exception is logged with the message before it is replaced by the SDK
            // exception.
            LogInstrumentation.e(TAG, "Missing dependency: com.squareup.okhttp3:okhttp", e);
            throw new InMobileFailedException("MISSING_DEPENDENCY_OKHTTP",
                    "Missing dependency: com.squareup.okhttp3:okhttp");
        }
        int currentSeed = seed;
        int one = stepOne;
        int two = stepTwo;
        // Seed 67 gives 68 * 67 = 4556, which is even, so the remainder matches fallback 0 and
        // neither counter changes.
        if ((currentSeed + one) * currentSeed % two != fallback) {
            seed = 14;
            fallback = 44;
        }
        int updatedSeed = seed;
        if ((one + updatedSeed) * updatedSeed % two != fallback) {
            seed = getSeed();
            fallback = 33;
        }
    }
}
