/*
 * Gives each mipmap name an int from one block of 49 consecutive values, 2131755008 to 2131755056,
 * with no gaps, names in character order and values rising with them. As with the layout fields,
 * every field is a non-final static int, so reads are not folded in at compile time and none can
 * be a switch case label.
 */
package app.resources;

public abstract class MipmapResources {
    /**
     * A field's position in the block is its value minus 2131755008: this one is 0, and
     * ic_launcher_round at 2131755056 is 48.
     */
    public static int __default = 2131755008;

    public static int __default_foreground = 2131755009;

    public static int __default_round = 2131755010;

    public static int back_nav = 2131755011;

    public static int bag_disney = 2131755012;

    public static int bag_disney_foreground = 2131755013;

    public static int bag_disney_round = 2131755014;

    public static int bag_marvel = 2131755015;

    public static int bag_marvel_foreground = 2131755016;

    public static int bag_marvel_round = 2131755017;

    public static int bag_natgeo = 2131755018;

    public static int bag_natgeo_foreground = 2131755019;

    public static int bag_natgeo_round = 2131755020;

    public static int bag_pixar = 2131755021;

    /**
     * A name ending in 2 sorts before the same name followed by an underscore, since '2' precedes
     * '_' in character codes; so this name and its _foreground and _round forms take 2131755022 to
     * 2131755024, before the shorter name's forms at 2131755025 and 2131755026.
     */
    public static int bag_pixar2 = 2131755022;

    public static int bag_pixar2_foreground = 2131755023;

    public static int bag_pixar2_round = 2131755024;

    public static int bag_pixar_foreground = 2131755025;

    public static int bag_pixar_round = 2131755026;

    public static int bag_sw = 2131755027;

    public static int bag_sw2 = 2131755028;

    public static int bag_sw2_foreground = 2131755029;

    public static int bag_sw2_round = 2131755030;

    public static int bag_sw_foreground = 2131755031;

    public static int bag_sw_round = 2131755032;

    public static int dshalloween1 = 2131755033;

    public static int dshalloween1_foreground = 2131755034;

    public static int dshalloween1_round = 2131755035;

    public static int franchise_disney = 2131755036;

    public static int franchise_disney_foreground = 2131755037;

    public static int franchise_disney_round = 2131755038;

    public static int franchise_marvel = 2131755039;

    public static int franchise_marvel_foreground = 2131755040;

    public static int franchise_marvel_round = 2131755041;

    public static int franchise_natgeo = 2131755042;

    public static int franchise_natgeo_foreground = 2131755043;

    public static int franchise_natgeo_round = 2131755044;

    public static int franchise_pixar = 2131755045;

    public static int franchise_pixar_foreground = 2131755046;

    public static int franchise_pixar_round = 2131755047;

    public static int franchise_sw = 2131755048;

    public static int franchise_sw2 = 2131755049;

    public static int franchise_sw2_foreground = 2131755050;

    public static int franchise_sw2_round = 2131755051;

    public static int franchise_sw_foreground = 2131755052;

    public static int franchise_sw_round = 2131755053;

    public static int ic_launcher = 2131755054;

    public static int ic_launcher_foreground = 2131755055;

    /**
     * Because the block has no gaps, adding a name in order shifts every later value by one, up to
     * this field.
     */
    public static int ic_launcher_round = 2131755056;
}
