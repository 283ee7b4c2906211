/*
 * Computes spacing by rounding the scale factor to an integer, adding spaceDp, then multiplying by
 * baseMultiplier.
 */
package com.evtetec.tdstoo.compose.ui.theme;

import kotlin.math.MathKt;

public abstract class ThemeSpacing {
    public static int computeSpacing(float scaleFactor, int spaceDp, int baseMultiplier) {
        // If MathKt.roundToInt gives 2: spaceDp 4, baseMultiplier 3 gives 18.
        return (MathKt.roundToInt(scaleFactor) + spaceDp) * baseMultiplier;
    }
}
