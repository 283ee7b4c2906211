// Stand-in for com.google.android.material's CornerFamily: the corner shapes (rounded or cut).
package com.google.android.material.shape;

public final class CornerFamily {
    public static final int ROUNDED = 0;
    public static final int CUT = 1;

    private CornerFamily() {
    }
}
