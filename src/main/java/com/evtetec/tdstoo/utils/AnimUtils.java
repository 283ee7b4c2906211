/*
 * Reads the system's global animation scale settings and reports each kind of animation as enabled
 * when its scale is above zero. getSystemAnimationValue falls back to 1.0 when a setting is
 * absent, so a missing setting counts as enabled, while a scale of 0 gives false.
 */
package com.evtetec.tdstoo.utils;

import android.content.Context;
import android.provider.Settings;

public class AnimUtils {

    private static float getSystemAnimationValue(Context context, String animationKey) {
        return Settings.Global.getFloat(context.getContentResolver(), animationKey, 1.0f);
    }

    public static Boolean isSystemAnimationDurationEnabled(Context context) {
        return getSystemAnimationValue(context, Settings.Global.ANIMATOR_DURATION_SCALE) > 0.0f;
    }

    public static Boolean isSystemAnimationTransitionEnabled(Context context) {
        return getSystemAnimationValue(context, Settings.Global.TRANSITION_ANIMATION_SCALE) > 0.0f;
    }

    public static Boolean isSystemWindowAnimationEnabled(Context context) {
        return getSystemAnimationValue(context, Settings.Global.WINDOW_ANIMATION_SCALE) > 0.0f;
    }
}
