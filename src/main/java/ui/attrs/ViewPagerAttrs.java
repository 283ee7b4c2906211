/*
 * Holds a one-entry attribute id array, and the index 0 of that entry, as mutable statics.
 */
package ui.attrs;

public abstract class ViewPagerAttrs
{

    public static int ViewPager2_android_orientation = 0;
    public static int ViewPager2[] = { 0x10100c4 };


}
