/*
 * Gives fixed int identifiers stable names that other code reads statically, for example
 * DimenIds.divider, with no methods and nothing computed. Each field gets its number from an
 * explicit initializer when the class is first initialized, so moving or sorting lines changes no
 * value. The fields are public, static and not final, so they are not compile-time constants.
 * Every read is a run-time field access rather than a copied literal, and any code that can see
 * the class can overwrite a value for every later reader.
 */
package app.resources;

/**
 * The class is abstract and declares no constructor, so it cannot be created with new; its members
 * are meant to be reached through the class name. A subclass would share these same static fields
 * rather than get its own copies.
 */
public abstract class DimenIds {
    /**
     * All values lie between 2131165265 (this field, the lowest) and 2131167160 (zero_dimen, the
     * highest), a span of 1895. The highest is 16316487 below Integer.MAX_VALUE (2147483647), so
     * only small offsets fit before int overflow. Because the fields are not final, javac does not
     * inline them into callers, and a caller compiled earlier sees whatever this class holds when
     * it runs.
     */
    public static int about_app_icon_size = 2131165265;
    /**
     * The jump from 2131165265 on the previous line to 2131165383 here shows that identifiers are
     * not consecutive across the class. No field's value can be found by adding an offset to a
     * neighbour.
     */
    public static int back_arrow_size = 2131165383;
    public static int background_button_options = 2131165384;
    public static int badge_text_percentage = 2131165386;
    public static int bag_count_dimen = 2131165388;
    public static int bag_count_margin = 2131165389;
    public static int bag_count_radius = 2131165390;
    public static int bag_count_text_size = 2131165391;
    public static int bag_header_height = 2131165392;
    public static int bag_icon_header_width = 2131165393;
    public static int bag_lottie_dimen = 2131165394;
    public static int bag_recycler_padding = 2131165395;
    public static int bag_shadow_radius = 2131165396;
    public static int bag_shadow_thickness = 2131165397;
    public static int bag_view_radius = 2131165398;
    public static int bb_default_elevation = 2131165401;
    public static int bg_shadow_button_angle = 2131165402;
    /**
     * The digits in bias_00 and bias_05 are part of the names only; the fields hold the
     * consecutive identifiers 2131165403 and 2131165404.
     */
    public static int bias_00 = 2131165403;
    public static int bias_05 = 2131165404;
    public static int bottom_button = 2131165406;
    public static int bottom_margin = 2131165408;
    public static int bottom_nav_height_size = 2131165409;
    /**
     * This field is listed after bottom_nav_height_size but holds 2131165405, just below
     * bottom_button at 2131165406. In ASCII, the capital B in bottomBarHeight sorts before the
     * underscore in bottom_button, and the number follows that order rather than the listing
     * order.
     */
    public static int bottomBarHeight = 2131165405;
    public static int browse_recycler_margin = 2131165412;
    public static int category_image_width = 2131165462;
    public static int category_item_height = 2131165463;
    public static int checkout_button_min_height = 2131165474;
    public static int checkout_button_width = 2131165475;
    public static int checkout_entry_button_width = 2131165476;
    public static int checkout_flow_width = 2131165477;
    public static int checkout_guest_entry_margin_top = 2131165478;
    public static int checkout_loader_size = 2131165479;
    public static int checkout_payment_cards_width = 2131165480;
    public static int checkout_text_size = 2131165481;
    public static int default_margin = 2131165537;
    /**
     * Similar names do not share values. default_margin_12 is 2131165538, dimen_12 is 2131165604
     * and margin_12 is 2131166360, so swapping one name for another changes which identifier is
     * read. The default_margin group itself runs without gaps from 2131165537 to 2131165541.
     */
    public static int default_margin_12 = 2131165538;
    public static int default_margin_double = 2131165539;
    public static int default_margin_half = 2131165540;
    public static int default_margin_half_half = 2131165541;
    public static int detail_close_btn_margin_top = 2131165591;
    public static int dialog_drawer_width = 2131165592;
    /**
     * dimen_0 holds 2131165597, not 0. No numeric suffix in a dimen_ name equals the stored value,
     * because every value here is above two billion, so a field cannot stand in for the number its
     * name contains.
     */
    public static int dimen_0 = 2131165597;
    public static int dimen_0_5 = 2131165598;
    public static int dimen_1 = 2131165599;
    /**
     * Suffixes are ordered as text, not as numbers. dimen_10 is 2131165600, dimen_100 is
     * 2131165601 and dimen_11 is 2131165602, while dimen_2 is 2131165619. A larger suffix
     * therefore does not mean a larger identifier.
     */
    public static int dimen_10 = 2131165600;
    public static int dimen_100 = 2131165601;
    public static int dimen_11 = 2131165602;
    public static int dimen_110 = 2131165603;
    public static int dimen_12 = 2131165604;
    public static int dimen_129 = 2131165605;
    public static int dimen_13 = 2131165606;
    public static int dimen_130 = 2131165607;
    public static int dimen_137 = 2131165608;
    public static int dimen_14 = 2131165609;
    public static int dimen_15 = 2131165610;
    public static int dimen_156 = 2131165611;
    public static int dimen_16 = 2131165612;
    public static int dimen_170 = 2131165613;
    public static int dimen_178 = 2131165614;
    public static int dimen_18 = 2131165615;
    public static int dimen_180 = 2131165616;
    public static int dimen_19 = 2131165617;
    public static int dimen_194 = 2131165618;
    public static int dimen_2 = 2131165619;
    public static int dimen_20 = 2131165620;
    public static int dimen_200 = 2131165621;
    public static int dimen_21 = 2131165622;
    public static int dimen_210 = 2131165623;
    public static int dimen_22 = 2131165624;
    public static int dimen_220 = 2131165625;
    public static int dimen_23 = 2131165626;
    public static int dimen_24 = 2131165627;
    public static int dimen_25 = 2131165628;
    public static int dimen_250 = 2131165629;
    public static int dimen_26 = 2131165630;
    public static int dimen_27 = 2131165631;
    public static int dimen_28 = 2131165632;
    public static int dimen_280 = 2131165633;
    public static int dimen_3 = 2131165634;
    public static int dimen_30 = 2131165635;
    public static int dimen_32 = 2131165636;
    public static int dimen_34 = 2131165637;
    public static int dimen_35 = 2131165638;
    public static int dimen_36 = 2131165639;
    public static int dimen_4 = 2131165640;
    public static int dimen_40 = 2131165641;
    public static int dimen_400 = 2131165642;
    public static int dimen_42 = 2131165643;
    public static int dimen_45 = 2131165644;
    public static int dimen_47 = 2131165645;
    public static int dimen_48 = 2131165646;
    public static int dimen_5 = 2131165647;
    public static int dimen_50 = 2131165648;
    public static int dimen_500 = 2131165649;
    public static int dimen_52 = 2131165650;
    public static int dimen_54 = 2131165651;
    public static int dimen_590 = 2131165652;
    public static int dimen_6 = 2131165653;
    public static int dimen_60 = 2131165654;
    public static int dimen_61 = 2131165655;
    public static int dimen_650 = 2131165656;
    public static int dimen_67 = 2131165657;
    public static int dimen_670 = 2131165658;
    public static int dimen_7 = 2131165659;
    public static int dimen_70 = 2131165660;
    public static int dimen_71 = 2131165661;
    public static int dimen_73 = 2131165662;
    public static int dimen_8 = 2131165663;
    public static int dimen_80 = 2131165664;
    public static int dimen_800 = 2131165665;
    public static int dimen_9 = 2131165666;
    public static int dimen_94 = 2131165667;
    public static int dimen_95 = 2131165668;
    public static int dimen_995 = 2131165669;
    /**
     * The dimen_ run ends here at 2131165670, and the next field jumps to 2131165678. This gap is
     * another reason identifiers must be read by name and not computed from a neighbour.
     */
    public static int dimen_add_to_bag_animation_right_margin = 2131165670;
    public static int disney_logo_height = 2131165678;
    public static int disney_logo_width = 2131165679;
    public static int disney_store_logo_height = 2131165680;
    public static int disney_store_logo_width = 2131165681;
    public static int divider = 2131165682;
    public static int elevation_1 = 2131165697;
    public static int elevation_2 = 2131165698;
    public static int empty_item_bottom_padding = 2131165699;
    public static int empty_item_top_margin = 2131165700;
    public static int filter_dollar_sign_text_size = 2131165744;
    /**
     * font_size_14 (2131165750) and text_size_14 (2131167056) are separate fields with separate
     * identifiers. Choosing between them is a choice of identifier, not of the same number under
     * two names.
     */
    public static int font_size_14 = 2131165750;
    public static int font_size_B2 = 2131165767;
    public static int font_weight_500 = 2131165785;
    public static int franchise_item_height = 2131165788;
    public static int franchise_list_margin = 2131165789;
    public static int franchise_separator = 2131165790;
    public static int ftue_classic_mickey_height = 2131165792;
    public static int gallery_image_margin = 2131165815;
    public static int guest_entry_close_margin_top = 2131165819;
    public static int guest_entry_donald_margin_top = 2131165820;
    public static int guest_entry_fragment_margin_top = 2131165821;
    public static int header_main_sub_text = 2131165823;
    public static int header_main_text = 2131165824;
    public static int height_barcode_camera_overlay = 2131165825;
    public static int height_flashlight_barcode_camera = 2131165826;
    public static int horizontal_rule_height = 2131165838;
    public static int icon_size = 2131165912;
    public static int image_carousel_left_separation_margin = 2131165913;
    public static int image_carousel_right_separation_margin = 2131165914;
    public static int image_selected_stroke_width = 2131165915;
    public static int indicator_height = 2131165917;
    public static int indicator_height_container = 2131165918;
    public static int indicator_margin = 2131165919;
    public static int indicator_width = 2131165920;
    public static int list_header_height = 2131165953;
    public static int list_header_margin_top = 2131165954;
    public static int loader_image_margin_top = 2131165956;
    public static int loader_padding_top = 2131165957;
    public static int loader_stroke_width = 2131165958;
    public static int loader_warning_margin_bottom = 2131165960;
    public static int loader_width = 2131165961;
    public static int logo_max_size = 2131165963;
    /**
     * The margin_ block is numbered one per field from margin_0 at 2131166356 through margin_85 at
     * 2131166390, again in text order, so margin_130 (2131166361) comes before margin_14
     * (2131166362). Numbers are skipped after that: margin_bottom_barcode_camera_overlay is
     * 2131166391 but margin_order_history_back_button is 2131166396.
     */
    public static int margin_0 = 2131166356;
    public static int margin_1 = 2131166357;
    public static int margin_10 = 2131166358;
    public static int margin_11 = 2131166359;
    public static int margin_12 = 2131166360;
    public static int margin_130 = 2131166361;
    public static int margin_14 = 2131166362;
    public static int margin_15 = 2131166363;
    public static int margin_150 = 2131166364;
    public static int margin_16 = 2131166365;
    public static int margin_2 = 2131166366;
    public static int margin_20 = 2131166367;
    public static int margin_24 = 2131166368;
    public static int margin_25 = 2131166369;
    public static int margin_26 = 2131166370;
    public static int margin_275 = 2131166371;
    public static int margin_28 = 2131166372;
    public static int margin_3 = 2131166373;
    public static int margin_30 = 2131166374;
    public static int margin_32 = 2131166375;
    public static int margin_35 = 2131166376;
    public static int margin_37 = 2131166377;
    public static int margin_4 = 2131166378;
    public static int margin_40 = 2131166379;
    public static int margin_45 = 2131166380;
    public static int margin_5 = 2131166381;
    public static int margin_50 = 2131166382;
    public static int margin_530 = 2131166383;
    public static int margin_6 = 2131166384;
    public static int margin_64 = 2131166385;
    public static int margin_650 = 2131166386;
    public static int margin_7 = 2131166387;
    public static int margin_75 = 2131166388;
    public static int margin_8 = 2131166389;
    public static int margin_85 = 2131166390;
    public static int margin_bottom_barcode_camera_overlay = 2131166391;
    public static int margin_order_history_back_button = 2131166396;
    public static int margin_small = 2131166397;
    public static int margin_xsmall = 2131166399;
    public static int margin_xxxxlarge = 2131166402;
    public static int max_pdp_price_height = 2131166440;
    public static int max_pdp_title_height = 2131166441;
    public static int max_quatity_label_width = 2131166442;
    public static int media_gallery_view_height = 2131166613;
    public static int mickey_globe_size = 2131166625;
    public static int min_height_50 = 2131166626;
    public static int min_text_size_toolbar = 2131166627;
    /**
     * minus_2, minus_30 and the negative_dimen_ fields below hold positive identifiers like every
     * other field, for example 2131166628 here. Nothing in this class applies a sign, so these
     * names say nothing about the sign of the int read from them.
     */
    public static int minus_2 = 2131166628;
    public static int minus_30 = 2131166629;
    public static int moduleSeparator = 2131166630;
    public static int more_details_margin_top = 2131166632;
    public static int mute_video_size = 2131166836;
    public static int negative_dimen_10 = 2131166837;
    public static int negative_dimen_20 = 2131166838;
    public static int negative_dimen_4 = 2131166839;
    public static int no_results_image_bottom_margin = 2131166840;
    public static int no_results_image_height = 2131166841;
    public static int no_results_image_top_margin = 2131166842;
    public static int no_results_image_width = 2131166843;
    public static int no_wifi_description_margin = 2131166844;
    public static int no_wifi_description_text_size = 2131166845;
    public static int no_wifi_donald_margin = 2131166846;
    public static int no_wifi_title_margin = 2131166847;
    public static int no_wifi_title_text_size = 2131166848;
    public static int notification_subtitle_size = 2131166862;
    public static int notification_title_size = 2131166863;
    public static int oneFourUpSquareMargin = 2131166870;
    /**
     * one_dimen holds 2131166871, not 1. It sits one above oneFourUpSquareMargin (2131166870)
     * because the capital F sorts before the underscore.
     */
    public static int one_dimen = 2131166871;
    public static int opt_in_checker_scale = 2131166872;
    public static int opt_in_tv_multiplier = 2131166873;
    public static int order_detail_recycler_margin_bottom = 2131166874;
    public static int order_history_height = 2131166875;
    public static int order_history_margin_horizontal = 2131166876;
    public static int order_history_top_margin = 2131166877;
    public static int padding_plus_icon = 2131166885;
    public static int payment_card_width = 2131166890;
    public static int pdp_first_drawer_default_item_margin = 2131166903;
    public static int pdp_first_drawer_divider_margin = 2131166904;
    public static int pdp_last_item_bottom_margin = 2131166905;
    public static int plp_app_bar_translation_z = 2131166906;
    public static int price_range_bottom_margin = 2131166914;
    public static int price_range_left_side_margin = 2131166915;
    public static int price_range_max_price_text_size = 2131166916;
    public static int price_range_min_price_text_size = 2131166917;
    public static int price_range_right_side_margin = 2131166918;
    public static int price_range_side_margin = 2131166919;
    public static int price_range_thumb_border_size = 2131166920;
    public static int price_range_thumb_height = 2131166921;
    public static int price_range_thumb_width = 2131166922;
    public static int price_range_thumb_width_avoid_overlap = 2131166923;
    public static int price_range_title_top_margin = 2131166924;
    public static int price_range_top_margin = 2131166925;
    public static int product_list_bottom_margin = 2131166933;
    public static int product_list_horizontal_margin = 2131166934;
    public static int product_options_margin_end = 2131166935;
    public static int product_price_margin_top = 2131166936;
    public static int product_tile_full_margin = 2131166937;
    public static int product_tile_half_margin = 2131166938;
    public static int product_tile_kebab_padding_start = 2131166939;
    public static int profile_info_logout_header_title_side_margin = 2131166940;
    public static int profile_info_logout_header_title_top_margin = 2131166941;
    public static int profile_info_row_element_height = 2131166942;
    public static int profile_info_sign_in_button_height = 2131166943;
    public static int profile_info_sign_in_button_rounded_corners = 2131166944;
    public static int profile_info_sign_in_button_side_margin = 2131166945;
    public static int progress_wheel_default_size_factor = 2131166949;
    public static int promotions_disclosures_margin = 2131166950;
    public static int promotions_full_margin = 2131166951;
    public static int promotions_half_margin = 2131166952;
    public static int promotions_view_padding = 2131166953;
    public static int radius_12 = 2131166963;
    public static int radius_24 = 2131166964;
    public static int radius_30 = 2131166965;
    public static int radius_40 = 2131166966;
    /**
     * recycleViewMargin (2131166985) precedes recycler_view_bottom_margin (2131166986) because the
     * capital V sorts before the lowercase r. Mixed-case names follow byte order in their
     * numbering, not dictionary order.
     */
    public static int recycleViewMargin = 2131166985;
    public static int recycler_view_bottom_margin = 2131166986;
    public static int refinement_default_item_margin = 2131166988;
    public static int refinement_last_item_bottom_margin = 2131166989;
    public static int remove_button_action_width = 2131166990;
    /**
     * This field holds 2131166991, between remove_button_action_width (2131166990) and
     * saved_for_later_title_height (2131166992). That matches its place in this listing but breaks
     * the text-order numbering seen elsewhere, so no rule ties a field's number to its name.
     */
    public static int syriTraItemsFontSize = 2131166991;
    public static int saved_for_later_title_height = 2131166992;
    public static int search_bar_gradient = 2131167000;
    public static int search_bar_margin_start = 2131167001;
    public static int share_button_width = 2131167011;
    public static int shop_tab_item_separation_margin = 2131167012;
    public static int site_date_padding_start = 2131167013;
    public static int squareCarouselItemsEndMargin = 2131167031;
    public static int squareCarouselItemsStartMargin = 2131167032;
    public static int squareCarouselItemsTopMargin = 2131167033;
    public static int system_status_bar = 2131167035;
    public static int system_status_image_height_percentage = 2131167036;
    public static int textModuleBannerMargin = 2131167048;
    public static int text_granularity = 2131167049;
    public static int text_price_size = 2131167051;
    public static int text_size_10 = 2131167052;
    public static int text_size_11 = 2131167053;
    public static int text_size_12 = 2131167054;
    public static int text_size_13 = 2131167055;
    public static int text_size_14 = 2131167056;
    public static int text_size_15 = 2131167057;
    public static int text_size_16 = 2131167058;
    public static int text_size_18 = 2131167059;
    public static int text_size_20 = 2131167060;
    public static int text_size_22 = 2131167061;
    public static int text_size_24 = 2131167062;
    public static int text_size_26 = 2131167063;
    public static int text_size_28 = 2131167064;
    public static int text_size_30 = 2131167065;
    public static int text_size_40 = 2131167066;
    /**
     * text_size_7 (2131167067) comes after text_size_40 (2131167066), and text_size_8 and
     * text_size_9 follow at 2131167068 and 2131167069. This is the same text ordering of numeric
     * suffixes as in the dimen_ and margin_ blocks.
     */
    public static int text_size_7 = 2131167067;
    public static int text_size_8 = 2131167068;
    public static int text_size_9 = 2131167069;
    public static int text_size_cancel_button_barcode_camera = 2131167070;
    public static int text_size_granularity = 2131167071;
    public static int text_size_instructions_barcode_camera = 2131167072;
    public static int thumbnail_image_size = 2131167073;
    public static int toolbar_icon_size = 2131167082;
    public static int toolbar_text_granularity = 2131167083;
    public static int top_icon_dimen = 2131167092;
    public static int update_cta_radius = 2131167098;
    public static int update_cta_weight = 2131167099;
    public static int vertical_picker_height = 2131167109;
    public static int vertical_picker_image_selector = 2131167110;
    public static int vertical_picker_width = 2131167111;
    public static int wallet_image_height = 2131167140;
    public static int wallet_image_width = 2131167141;
    public static int white_button_radius = 2131167143;
    public static int width_116 = 2131167144;
    public static int width_barcode_camera_overlay = 2131167145;
    public static int width_flashlight_barcode_camera = 2131167146;
    public static int wish_list_button_error_width = 2131167147;
    public static int wish_list_button_width = 2131167148;
    public static int wish_list_default_item_margin = 2131167149;
    public static int wish_list_divider_lateral_margin = 2131167150;
    public static int wish_list_error_image_margin = 2131167151;
    public static int wish_list_error_size = 2131167152;
    public static int wish_list_header_image_height = 2131167153;
    public static int wish_list_inner_half_item_margin = 2131167154;
    public static int wish_list_margin_number_products = 2131167155;
    public static int wish_list_thickness_ratio = 2131167156;
    public static int wish_list_user_text_size = 2131167157;
    public static int wish_list_viewportHeight = 2131167158;
    public static int wish_list_viewportWidth = 2131167159;
    /**
     * zero_dimen is the last and largest identifier, 2131167160. Like dimen_0 it is not the int 0,
     * so comparing or adding it as if it were a zero length would use a value above two billion
     * instead.
     */
    public static int zero_dimen = 2131167160;
}
