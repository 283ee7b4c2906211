// Stand-in for androidx.media3:media3-common's Util: the time conversions and clamping the players use.
package androidx.media3.common.util;

public final class Util {
    private static final long TIME_UNSET = -9223372036854775807L;

    private Util() {
    }

    /** Microseconds to milliseconds; TIME_UNSET and TIME_END_OF_SOURCE pass through. */
    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
