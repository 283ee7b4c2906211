/*
 * Maps asset names to int identifiers, one public static field for each, so other code can refer
 * to an asset by name instead of by its number.
 */
package app.resources;

/**
 * The class is abstract and has only static fields, so it serves as a holder and is never
 * instantiated itself; the fields are not final, so an assignment elsewhere would change the id
 * every reader sees.
 */
public abstract class MediaRes {
    public static int add_to_bag_checkmark = 2131951616;
    public static int add_to_bag_dots = 2131951617;
    public static int alternate_icons = 2131951618;
    public static int avenir_45_book_latin_1 = 2131951619;
    public static int avenir_45_book_oblique_latin_1 = 2131951620;
    public static int bag = 2131951621;
    public static int checkout_loader_animation = 2131951623;
    public static int dslogoanim = 2131951664;
    public static int dslogoanim_holiday = 2131951665;
    public static int home = 2131951668;
    public static int keep = 2131951669;
    public static int logo_twist_animation = 2131951670;
    public static int my_bag_icon_anim = 2131951671;
    public static int order_confirmation_success_anim = 2131951672;
    public static int pdp_arrow_indicator = 2131951673;
    public static int profile = 2131951674;
    public static int scrooge = 2131951675;
    public static int search = 2131951676;
    public static int wishlist = 2131951679;
}
