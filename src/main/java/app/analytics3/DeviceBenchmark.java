/*
 * Estimates device speed by running five CPU loops in turn (modulo arithmetic, float math, square
 * roots, inverse trigonometry and a bare counter), each cut off once more than 2 ms of uptime have
 * passed. Their hit counts and scores are joined into one string of digits. Any exception is
 * logged, and the static fallbackResult, assigned at class load, is returned instead.
 */
package app.analytics3;

import apistats.StringDecoder;
import apistats.ExceptionLogger;

import android.os.SystemClock;

public abstract class DeviceBenchmark {
    static String fallbackResult;

    static {
        initFallback(false);
    }

    // Runs several short CPU-bound loops, each stopped after about 2 ms, and joins their counts
    public static String runBenchmark() {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            int modHits = 0;
            int modIterations = 0;
            for (int n = 1; n < 1000000; n++) {
                // For n=1 the expression is 0 and counts as a hit; for n=2 it is 4508713 % 2 = 1,
                // then 1 * 11 % 2 = 1, so no hit.
                if (4508713 % n * 11 % n == 0) {
                    modHits++;
                }
                // The clock is read only every 100th pass to keep its cost out of the measurement;
                // the break comes before the increment, so the pass that breaks is not counted.
                if (n % 100 == 0 && SystemClock.uptimeMillis() - uptimeMillis > 2) {
                    break;
                }
                modIterations++;
            }
            // Scores are in hundreds of passes, e.g. 45,099 counted passes give 450.
            int modScore = modIterations / 100;
            long uptimeMillis2 = SystemClock.uptimeMillis();
            float f = 33.34f;
            int floatHits = 0;
            int floatIterations = 0;
            for (int n = 1; n < 1000000; n++) {
                f += (float) n;
                if ((19.239f * f) / 3.56f < 10000.0f) {
                    floatHits++;
                }
                if (n % 100 == 0 && SystemClock.uptimeMillis() - uptimeMillis2 > 2) {
                    break;
                }
                floatIterations++;
            }
            int floatScore = floatIterations / 100;
            long uptimeMillis3 = SystemClock.uptimeMillis();
            int sqrtHits = 0;
            int sqrtIterations = 0;
            for (double d = 1.0d; d < 1000000; d += 1.0d) {
                if (Math.sqrt(d) > 30.0d) {
                    sqrtHits++;
                }
                if (((int) d) % 100 == 0 && SystemClock.uptimeMillis() - uptimeMillis3 > 2) {
                    break;
                }
                sqrtIterations++;
            }
            int sqrtScore = sqrtIterations / 100;
            long uptimeMillis4 = SystemClock.uptimeMillis();
            int trigHits = 0;
            int trigIterations = 0;
            for (int n = 1; n < 1000000; n++) {
                // Integer division makes each argument 0 for every n below 1000000, so the sum is
                // pi/2, about 1.571, and each pass counts as a hit.
                if (Math.acos(n / 1000000) + Math.asin(n / 1000000) + Math.atan(n / 1000000) > 1.5d) {
                    trigHits++;
                }
                if (n % 100 == 0 && SystemClock.uptimeMillis() - uptimeMillis4 > 2) {
                    break;
                }
                trigIterations++;
            }
            int trigScore = trigIterations / 100;
            long uptimeMillis5 = SystemClock.uptimeMillis();
            int countIterations = 0;
            // Unlike the loops above, this one reads the clock on every pass, so the count mostly
            // reflects the cost of that call.
            for (int n = 1; n < 1000000 && SystemClock.uptimeMillis() - uptimeMillis5 <= 2; n++) {
                countIterations++;
            }
            // Fields are joined with no separator, so hits of 1 followed by a score of 450 appear
            // as "1450".
            return modHits + "" + modScore + "" + floatHits + "" + floatScore + "" + sqrtHits + "" + sqrtScore + "" + trigHits + "" + trigScore + "" + countIterations;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return fallbackResult;
        }
    }

    /**
     * With repeat true the body runs twice, assigning the same value both times.
     */
    public static void initFallback(boolean repeat) {
        if (repeat) {
            initFallback(false);
        }
        fallbackResult = StringDecoder.decodeString("");
    }
}
