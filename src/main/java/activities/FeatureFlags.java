/*
 * Process-wide on/off switch whose flag lives in a static field, starts false, and is reached
 * through the single INSTANCE.
 */
package activities;

public final class FeatureFlags {
    public static final int LIMIT = 8;
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static boolean enabled =false;

    private FeatureFlags() {
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }
}
