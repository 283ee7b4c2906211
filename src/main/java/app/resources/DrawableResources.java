/*
 * Declares one public static int per drawable name in an abstract class with no methods, read as
 * DrawableResources.name. Values strictly rise down the list from 2131230782 to 2131231983 and
 * follow the fields' order by character code, so an underscore sorts before a lowercase letter and
 * a digit before an underscore. Runs of consecutive values alternate with gaps of up to 110, so
 * neighbours don't predict a value. The fields are neither final nor volatile, so a write from one
 * thread is not guaranteed visible to another without other synchronization.
 */
package app.resources;

public abstract class DrawableResources {
    /**
     * A field can't be named default, a Java keyword; this identifier with two leading underscores
     * is legal and sorts before every lowercase name, matching the lowest value 2131230782.
     */
    public static int __default = 2131230782;

    /**
     * Follows __default at 2131230783; a background sibling comes right after its base name here
     * because the base name is a prefix of it.
     */
    public static int __default_background = 2131230783;

    /**
     * Skips 80 numbers: 2131230863 minus __default_background's 2131230783.
     */
    public static int about_app_icon = 2131230863;

    public static int add_to_bag_button = 2131230869;

    public static int add_to_bag_green_button_gradient = 2131230870;

    public static int arrow_forward = 2131230900;

    public static int arrow_gray_down_ic = 2131230901;

    public static int arrow_right = 2131230902;

    public static int arrow_spinner = 2131230903;

    public static int availability_icon = 2131230908;

    public static int back_arrow = 2131230914;

    public static int badge_icon_employee = 2131230915;

    public static int badge_icon_featured = 2131230916;

    public static int badge_icon_incentivized = 2131230917;

    public static int badge_icon_top = 2131230918;

    public static int badge_icon_verified = 2131230919;

    /**
     * Part of a run with no gaps: bag_count_background through bag_view_background take every
     * value from 2131230920 to 2131230936, one per field, so no number inside this run is free.
     */
    public static int bag_count_background = 2131230920;

    public static int bag_disney = 2131230921;

    public static int bag_disney_background = 2131230922;

    /**
     * Takes 2131230923, between its neighbours 2131230922 and 2131230924, because 'div' sorts
     * after the 'dis' that starts the preceding bag_ names.
     */
    public static int bag_divider = 2131230923;

    public static int bag_marvel = 2131230924;

    public static int bag_marvel_background = 2131230925;

    public static int bag_natgeo = 2131230926;

    public static int bag_natgeo_background = 2131230927;

    public static int bag_pixar = 2131230928;

    public static int bag_pixar2 = 2131230929;

    public static int bag_pixar2_background = 2131230930;

    public static int bag_pixar_background = 2131230931;

    /**
     * bag_sw (2131230932), bag_sw2 (2131230933), bag_sw2_background (2131230934) and
     * bag_sw_background (2131230935) run in that order because the digit '2' has a lower character
     * code than '_', so a base name and its background are not always adjacent.
     */
    public static int bag_sw = 2131230932;

    public static int bag_sw2 = 2131230933;

    public static int bag_sw2_background = 2131230934;

    public static int bag_sw_background = 2131230935;

    public static int bag_view_background = 2131230936;

    /**
     * Resumes after a gap of three: bag_view_background ends the previous run at 2131230936 and
     * this field takes 2131230940, opening a run that uses every number up to bg_circle_disabled
     * at 2131230954.
     */
    public static int bg_badge_product_item = 2131230940;

    public static int bg_bag_cta_white_round = 2131230941;

    public static int bg_bag_promotion_applied_item = 2131230942;

    public static int bg_bag_promotion_item = 2131230943;

    public static int bg_bag_promotion_not_eligible_item = 2131230944;

    public static int bg_bag_remove_product_cta_white_round = 2131230945;

    public static int bg_bottom_sheet_checkout = 2131230946;

    public static int bg_button = 2131230947;

    public static int bg_button_disabled = 2131230948;

    public static int bg_button_normal = 2131230949;

    public static int bg_button_pressed = 2131230950;

    public static int bg_button_wishlist = 2131230951;

    public static int bg_checkout_progress = 2131230952;

    public static int bg_circle = 2131230953;

    public static int bg_circle_disabled = 2131230954;

    /**
     * Takes 2131230956, skipping 2131230955, and opens a second unbroken run of bg_ fields that
     * ends with bg_wish_list_icon_favorite at 2131230982.
     */
    public static int bg_edit_options_drawer = 2131230956;

    public static int bg_header_my_bag = 2131230957;

    public static int bg_module_outline_button = 2131230958;

    public static int bg_module_primary_button = 2131230959;

    public static int bg_module_secondary_button = 2131230960;

    public static int bg_my_bag_totals_drawer = 2131230961;

    public static int bg_pdp_cta_blue_dimmed_shadow = 2131230962;

    public static int bg_pdp_cta_blue_shadow = 2131230963;

    public static int bg_pdp_first_level_drawer = 2131230964;

    public static int bg_pdp_second_level_drawer = 2131230965;

    public static int bg_picker = 2131230966;

    public static int bg_picker_divider = 2131230967;

    public static int bg_picker_divider_disable = 2131230968;

    public static int bg_picker_h = 2131230969;

    public static int bg_product_action_button = 2131230970;

    public static int bg_remove_product_drawer = 2131230971;

    public static int bg_rounded_corner_drawer = 2131230972;

    public static int bg_rounded_out_of_stock = 2131230973;

    public static int bg_save_totals = 2131230974;

    public static int bg_shadow_button = 2131230975;

    public static int bg_shadow_button_container = 2131230976;

    public static int bg_sign_in_button = 2131230977;

    public static int bg_text_view = 2131230978;

    public static int bg_text_view_button_normal = 2131230979;

    public static int bg_text_view_disabled = 2131230980;

    public static int bg_text_view_pressed = 2131230981;

    public static int bg_wish_list_icon_favorite = 2131230982;

    /**
     * Resumes 4 above bg_wish_list_icon_favorite, at 2131230986 against 2131230982.
     */
    public static int black_radius_square = 2131230986;

    public static int blue_arrow_right = 2131230990;

    public static int blue_button_gradient = 2131230991;

    public static int blue_button_gradient_disabled = 2131230992;

    public static int border = 2131230997;

    public static int bottom_upgrade_bg = 2131230998;

    public static int browse_categories_tab_background = 2131230999;

    public static int browse_categories_tab_indicator = 2131231000;

    /**
     * Jumps 15 above browse_categories_tab_indicator, from 2131231000 to 2131231015.
     */
    public static int button_arrow_small = 2131231015;

    public static int camera_overlay = 2131231021;

    public static int category_back_image_background = 2131231026;

    public static int category_default_background = 2131231027;

    public static int category_item_ripple_effect = 2131231028;

    /**
     * check_box (2131231029) precedes checkbox_round_checked (2131231034) because '_' sorts before
     * 'b'; the three checkbox_round_ fields then take consecutive values 2131231034 to 2131231036.
     */
    public static int check_box = 2131231029;

    public static int checkbox_round_checked = 2131231034;

    public static int checkbox_round_selector = 2131231035;

    public static int checkbox_round_unchecked = 2131231036;

    /**
     * The checkout_ fields fill 2131231038 to 2131231047 without gaps, ten fields for ten numbers,
     * in name order.
     */
    public static int checkout_blue_button_brighten = 2131231038;

    public static int checkout_blue_button_dimmed = 2131231039;

    public static int checkout_blue_button_gradient = 2131231040;

    public static int checkout_button_dotted = 2131231041;

    public static int checkout_divider = 2131231042;

    public static int checkout_green_button_gradient = 2131231043;

    public static int checkout_loader_entry_backgroud = 2131231044;

    public static int checkout_plus_icon = 2131231045;

    public static int checkout_switch_selector_thumb = 2131231046;

    public static int checkout_switch_selector_track = 2131231047;

    /**
     * circle_i (2131231049) comes one before circular_button_background (2131231050) since
     * 'circle' and 'circul' first differ at 'e' versus 'u'.
     */
    public static int circle_i = 2131231049;

    public static int circular_button_background = 2131231050;

    public static int close_accessibility = 2131231051;

    public static int close_refinements = 2131231053;

    public static int close_round_button = 2131231054;

    public static int close_round_button_blue = 2131231055;

    public static int collapse = 2131231057;

    /**
     * Sits 21 above collapse, at 2131231078 against 2131231057.
     */
    public static int contacts = 2131231078;

    public static int decrease_quantity_button = 2131231097;

    public static int decrease_quantity_trash_button = 2131231098;

    public static int decrease_quantity_trash_button_disabled = 2131231099;

    public static int delete_query = 2131231105;

    public static int disclosure = 2131231114;

    public static int disney = 2131231116;

    public static int disneystore_logo_flat_white = 2131231118;

    public static int disneystorelogo_topnav = 2131231119;

    public static int divider = 2131231122;

    public static int donald = 2131231125;

    /**
     * dshalloween1 and dshalloween1_background hold the adjacent values 2131231141 and 2131231142,
     * the base name first because it is a prefix of the other.
     */
    public static int dshalloween1 = 2131231141;

    public static int dshalloween1_background = 2131231142;

    public static int edit_blue_ic = 2131231143;

    public static int edit_product_kebab = 2131231146;

    /**
     * edit_product_options_button_gradient, its _disabled variant and
     * edit_product_options_button_selector take 2131231147, 2131231148 and 2131231149, since '_'
     * after 'gradient' sorts before nothing shorter and 'g' before 's'.
     */
    public static int edit_product_options_button_gradient = 2131231147;

    public static int edit_product_options_button_gradient_disabled = 2131231148;

    public static int edit_product_options_button_selector = 2131231149;

    public static int elevation_shadow = 2131231150;

    public static int empty_bag_pluto = 2131231151;

    public static int error = 2131231154;

    public static int error_ralph = 2131231156;

    /**
     * Jumps 82 above error_ralph, from 2131231156 to 2131231238.
     */
    public static int expand = 2131231238;

    public static int fix_it_felix = 2131231246;

    public static int flash_image = 2131231247;

    /**
     * Starts an unbroken run from 2131231251 to 2131231263, thirteen numbers for the thirteen
     * franchise_ fields; each base name is followed directly by its _background sibling except
     * where a 2 suffix sorts between them as in the bag_ fields.
     */
    public static int franchise_disney = 2131231251;

    public static int franchise_disney_background = 2131231252;

    public static int franchise_marvel = 2131231253;

    public static int franchise_marvel_background = 2131231254;

    /**
     * Falls between the entries at 2131231254 and 2131231256 because 'mu' sorts before 'na'.
     */
    public static int franchise_multi_select_foreground = 2131231255;

    public static int franchise_natgeo = 2131231256;

    public static int franchise_natgeo_background = 2131231257;

    public static int franchise_pixar = 2131231258;

    public static int franchise_pixar_background = 2131231259;

    public static int franchise_sw = 2131231260;

    public static int franchise_sw2 = 2131231261;

    public static int franchise_sw2_background = 2131231262;

    public static int franchise_sw_background = 2131231263;

    public static int ftue_classic_mickey = 2131231268;

    public static int gift = 2131231277;

    public static int gift_option_no_pz_image = 2131231278;

    public static int gradient_plp_text_header = 2131231281;

    public static int gradient_transparent_to_white = 2131231282;

    public static int gradient_white_to_transparent = 2131231283;

    public static int gray_arrow = 2131231284;

    /**
     * Jumps 38 above gray_arrow, from 2131231284 to 2131231322.
     */
    public static int ic_bag_icon_stars = 2131231322;

    public static int ic_ballons = 2131231323;

    public static int ic_check_box = 2131231332;

    public static int ic_check_box_unchecked = 2131231333;

    public static int ic_close_blue = 2131231345;

    public static int ic_close_grey = 2131231347;

    public static int ic_close_refinement = 2131231348;

    public static int ic_code_applied_check = 2131231352;

    public static int ic_divisor_rectangle = 2131231366;

    public static int ic_empty_heart = 2131231367;

    /**
     * ic_favorite (2131231415) sits 48 above ic_empty_heart (2131231367) and is followed by
     * ic_favorite_border and ic_filled_heart at 2131231416 and 2131231417.
     */
    public static int ic_favorite = 2131231415;

    public static int ic_favorite_border = 2131231416;

    public static int ic_filled_heart = 2131231417;

    public static int ic_gift_wrap = 2131231421;

    public static int ic_home_tab = 2131231424;

    public static int ic_launcher_background = 2131231427;

    public static int ic_mickey_globe = 2131231433;

    public static int ic_packing_slip = 2131231441;

    public static int ic_photo = 2131231443;

    public static int ic_play_icon_blue = 2131231445;

    public static int ic_play_icon_white = 2131231446;

    public static int ic_profile_tab = 2131231447;

    public static int ic_radio_button_checked = 2131231448;

    public static int ic_radio_button_unchecked = 2131231449;

    public static int ic_search_tab = 2131231457;

    public static int ic_site_maintenance_default = 2131231458;

    public static int ic_stat_notification_icon = 2131231459;

    public static int ic_truck_free_shipping_meter = 2131231462;

    public static int ic_update_app = 2131231463;

    public static int ic_volume_off = 2131231474;

    public static int ic_volume_on = 2131231475;

    public static int ic_volume_toggle = 2131231476;

    public static int ic_wishlist_tab = 2131231477;

    /**
     * icn_barcode (2131231478) directly follows ic_wishlist_tab (2131231477) because the '_' after
     * 'ic' sorts before 'n'.
     */
    public static int icn_barcode = 2131231478;

    public static int icn_error = 2131231479;

    public static int icn_personalize = 2131231480;

    /**
     * Takes 2131231483, three numbers past icn_personalize's 2131231480, as 'icn' sorts before
     * 'ico'.
     */
    public static int icon_back_shadow_white = 2131231483;

    public static int icon_close = 2131231488;

    public static int icon_refine = 2131231503;

    public static int icon_special_offer = 2131231512;

    public static int image_carousel_checkable_background_selector = 2131231515;

    public static int image_gray_placeholder = 2131231516;

    /**
     * image_placeholder_bag, image_placeholder_detail and image_placeholder_grid hold consecutive
     * values 2131231517, 2131231518 and 2131231519 in name order.
     */
    public static int image_placeholder_bag = 2131231517;

    public static int image_placeholder_detail = 2131231518;

    public static int image_placeholder_grid = 2131231519;

    public static int image_white_placeholder = 2131231520;

    public static int import_contacts = 2131231521;

    public static int increase_quantity_button = 2131231523;

    public static int item_nonselected_dot = 2131231526;

    public static int item_selected_dot = 2131231527;

    public static int loader_container_guest_entry_backgroud = 2131231534;

    public static int loader_progress_overlay = 2131231535;

    public static int loader_spinner_background_color = 2131231536;

    public static int login_donald = 2131231537;

    public static int logo_id = 2131231538;

    public static int marvel = 2131231551;

    /**
     * Widest gap in this class: 110 above the preceding field's 2131231551, at 2131231661; this
     * field and the next three run consecutively to 2131231664.
     */
    public static int mickey_thumb_down = 2131231661;

    public static int mickey_thumb_down_filled = 2131231662;

    public static int mickey_thumb_up = 2131231663;

    public static int mickey_thumb_up_filled = 2131231664;

    /**
     * minus_button_grey (2131231667) directly follows minus_button because minus_button is its
     * prefix, and minus_red skips 2131231668 to take 2131231669.
     */
    public static int minus_button = 2131231666;

    public static int minus_button_grey = 2131231667;

    public static int minus_red = 2131231669;

    public static int natgeo = 2131231711;

    public static int no_results_character_goofy = 2131231713;

    public static int no_wifi_donald = 2131231714;

    /**
     * The nine payment_card_ fields take 2131231737 to 2131231745 with no gaps, and the two
     * payment_hyperion_ fields continue the run at 2131231746 and 2131231747.
     */
    public static int payment_card_amex = 2131231737;

    public static int payment_card_diners_club = 2131231738;

    public static int payment_card_discover = 2131231739;

    public static int payment_card_disney_visa_vintage = 2131231740;

    public static int payment_card_gift_card = 2131231741;

    public static int payment_card_jcb = 2131231742;

    public static int payment_card_mastercard = 2131231743;

    public static int payment_card_reward_redemption = 2131231744;

    public static int payment_card_visa = 2131231745;

    public static int payment_hyperion_button_gradient = 2131231746;

    public static int payment_hyperion_round_btn = 2131231747;

    public static int personalization_info_icon = 2131231778;

    public static int phone_update_icon = 2131231779;

    public static int pixar = 2131231781;

    public static int plp_header_background = 2131231782;

    public static int plp_image_header_rounded_corner = 2131231783;

    public static int plus_button = 2131231784;

    public static int plus_button_grey = 2131231785;

    public static int present_icon = 2131231793;

    public static int price_dot_gradient = 2131231794;

    public static int product_detail_cta_animation_selector = 2131231796;

    public static int product_detail_cta_selector = 2131231797;

    /**
     * product_icon_background (2131231798) precedes product_icon_foreground (2131231799) because
     * 'b' sorts before 'f'.
     */
    public static int product_icon_background = 2131231798;

    public static int product_icon_foreground = 2131231799;

    public static int product_item_bg = 2131231800;

    public static int profile_logged_out_image = 2131231801;

    public static int promotion_icon = 2131231806;

    public static int purchase_with_purchase_background_color = 2131231811;

    public static int quantity_edit = 2131231812;

    /**
     * radio_button, radio_check and radio_uncheck (2131231813 to 2131231815) come before
     * radiobutton_selector (2131231816) because '_' sorts before 'b'.
     */
    public static int radio_button = 2131231813;

    public static int radio_check = 2131231814;

    public static int radio_uncheck = 2131231815;

    public static int radiobutton_selector = 2131231816;

    public static int ratings_mickey_blue = 2131231817;

    public static int ratings_mickey_gray = 2131231818;

    public static int ratings_mickey_half = 2131231819;

    public static int recommend_icon = 2131231820;

    public static int red_pricetag = 2131231822;

    public static int remove_red_ic = 2131231823;

    public static int ripple = 2131231826;

    /**
     * The two round_corner_ fields take 2131231827 and 2131231828; rounded_corner follows at
     * 2131231836 because '_' sorts before 'e'.
     */
    public static int round_corner_sort_spinner = 2131231827;

    public static int round_corner_white_welcome_screen = 2131231828;

    public static int rounded_corner = 2131231836;

    public static int rounded_corner_with_shadow = 2131231837;

    public static int sadness = 2131231842;

    public static int safety_warning_icon = 2131231843;

    public static int save_later_dark_blue_ic = 2131231844;

    /**
     * search_back_btn (2131231849) precedes search_bar_shape (2131231850) because 'back' and 'bar'
     * first differ at 'c' versus 'r'.
     */
    public static int search_back_btn = 2131231849;

    public static int search_bar_shape = 2131231850;

    public static int search_clear_btn = 2131231852;

    public static int search_icon = 2131231853;

    public static int search_query = 2131231854;

    public static int seek_thumb_normal = 2131231862;

    public static int seek_thumb_pressed = 2131231863;

    public static int selector_wish_list_button_pdp = 2131231871;

    public static int share_arrow = 2131231874;

    public static int shopdisneylogo = 2131231887;

    public static int shopdisneylogo_topnav = 2131231888;

    public static int show_less = 2131231889;

    public static int show_more = 2131231890;

    public static int sign_up_image = 2131231891;

    public static int size_chart = 2131231892;

    public static int splash_screen_background = 2131231893;

    public static int starwars = 2131231894;

    public static int thick_divider = 2131231911;

    /**
     * The four timeline_ fields hold 2131231914 to 2131231917 in alphabetical order of their
     * suffixes: delivered, in_progress, on_its_way, shipped.
     */
    public static int timeline_delivered = 2131231914;

    public static int timeline_in_progress = 2131231915;

    public static int timeline_on_its_way = 2131231916;

    public static int timeline_shipped = 2131231917;

    public static int toast_shadow = 2131231923;

    public static int toolbar_gradient_fade = 2131231927;

    public static int top_upgrade_bg = 2131231930;

    public static int toys_for_tot_icon = 2131231931;

    public static int truck = 2131231933;

    public static int upgrade_now_button = 2131231935;

    /**
     * The three urgency_labels_ fields run 2131231936 to 2131231938, ordered dark, default, light
     * by their suffixes.
     */
    public static int urgency_labels_dark_bg = 2131231936;

    public static int urgency_labels_default_bg = 2131231937;

    public static int urgency_labels_light_bg = 2131231938;

    public static int warning_icon = 2131231948;

    public static int whats_new_app_icons = 2131231954;

    public static int white_button_selector = 2131231961;

    public static int white_pricetag = 2131231964;

    public static int white_radius_square = 2131231966;

    /**
     * From here to wishlist_heart_blue_ic the values fill 2131231975 to 2131231983 with no gaps;
     * wishlist_heart_blue_ic comes last because the '_' in 'wish_' sorts before 'l'.
     */
    public static int wish_list_button_state_selector = 2131231975;

    public static int wish_list_button_text_color_selector = 2131231976;

    public static int wish_list_continue_shopping_button_shape = 2131231977;

    public static int wish_list_default = 2131231978;

    public static int wish_list_empty_state = 2131231979;

    public static int wish_list_icon_selector = 2131231980;

    /**
     * Comes one before wish_list_selector (2131231982) at 2131231981 because 'selecte' and
     * 'selecto' differ at 'e' versus 'o'.
     */
    public static int wish_list_selected = 2131231981;

    public static int wish_list_selector = 2131231982;

    /**
     * Highest value in this class, 2131231983, leaving 16251664 below Integer.MAX_VALUE
     * (2147483647), so every value here fits a positive int.
     */
    public static int wishlist_heart_blue_ic = 2131231983;
}
