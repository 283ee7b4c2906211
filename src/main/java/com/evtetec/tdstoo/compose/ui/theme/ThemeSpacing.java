package com.evtetec.tdstoo.compose.ui.theme;

import h3.h_2;

public abstract class ThemeSpacing {
    public static int computeSpacing(float scaleFactor, int spaceDp, int baseMultiplier) {
        // If h_2.j gives 2: spaceDp 4, baseMultiplier 3 gives 18.
        return (h_2.j(scaleFactor) + spaceDp) * baseMultiplier;
    }
}
