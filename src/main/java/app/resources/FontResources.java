/*
 * Lists font entries as public static int fields in an abstract class with no methods, read as
 * FontResources.name. Values strictly rise from 2131296258 to 2131296287 in the fields' name
 * order, skipping some numbers such as 2131296259.
 */
package app.resources;

public abstract class FontResources {
    public static int inspire = 2131296258;

    public static int inspire_black_800 = 2131296260;

    public static int inspire_heavy = 2131296262;

    public static int inspire_heavy_500 = 2131296263;

    public static int inspire_heavy_600 = 2131296264;

    public static int inspire_heavy_800 = 2131296265;

    public static int inspire_light = 2131296268;

    public static int inspire_medium = 2131296270;

    public static int inspire_medium_500 = 2131296271;

    public static int inspire_medium_600 = 2131296272;

    public static int inspire_twdc_black = 2131296275;

    /**
     * Takes 2131296276, before inspire_twdc_black_italic at 2131296277, because 'f' sorts before
     * 'i'; the inspire_twdc_ run from 2131296275 to 2131296287 has no gaps.
     */
    public static int inspire_twdc_black_font_family = 2131296276;

    public static int inspire_twdc_black_italic = 2131296277;

    public static int inspire_twdc_heavy = 2131296278;

    public static int inspire_twdc_heavy_family = 2131296279;

    public static int inspire_twdc_heavy_italic = 2131296280;

    public static int inspire_twdc_italic = 2131296281;

    public static int inspire_twdc_light = 2131296282;

    public static int inspire_twdc_light_italic = 2131296283;

    public static int inspire_twdc_medium = 2131296284;

    public static int inspire_twdc_medium_italic = 2131296285;

    public static int inspire_twdc_roman = 2131296286;

    public static int inspire_twdc_roman_family = 2131296287;
}
