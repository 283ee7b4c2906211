/*
 * Static logging entry points; none of them has any effect, and getLevel gives the same answer
 * whatever the tag.
 */
package app.pool;

// All methods are intentionally empty hooks.
public abstract class Logger2 {

    public static int getLevel(String tag) {
        // Returns -1 for every tag, including null.
        return -1;
    }

    public static void flush() {

    }

    public static void logWithThreeArgs(String message, Object objectTypeName, Object errorMessage, Object value) {
    }

    public static void logWithTwoArgs(String message, Object objectTypeName, Object errorMessage) {

    }

    public static void logVerbose(String value) {
    }

    public static void logWithInt(String value, int initialCapacity) {
    }
}
