/*
 * Gives each layout name its own int as a public static field, read as LayoutResources.name;
 * nothing here computes, checks or changes a value. The fields are not final, so each is an
 * ordinary variable set when the class initializes on first use, javac does not fold it into
 * callers, and it cannot be a switch case label. Names run in character order and the values rise
 * with them, with unused numbers left between some neighbours, so a new name needs a value between
 * those of the names it sorts between.
 */
package app.resources;

/**
 * Holds one int per layout name, declared in ascending value order with no two fields sharing a
 * value. The values run from 2131558430 to 2131559096 and never reach the ranges used by MipmapResources
 * or Navigation, so a value from here can't be mistaken for one of theirs. The class is abstract
 * and has only static members, so nothing here is meant to be instantiated.
 */
public abstract class LayoutResources {
    /**
     * The class holds 279 fields, from this one to wishlist_item_view; the 667 numbers from
     * 2131558430 to 2131559096 leave 388 values that no field here uses.
     */
    public static int activity_bag = 2131558430;

    /**
     * This name extends activity_bag, so it sorts right after it and takes the next value,
     * 2131558431; with no free number between them, a name sorting between the two could only be
     * added by renumbering.
     */
    public static int activity_bag_promo = 2131558431;

    /**
     * The step from 2131558431 to 2131558436 leaves 2131558432 through 2131558435 unused, which is
     * where a new name sorting between activity_bag_promo and activity_main could take a value
     * without moving either.
     */
    public static int activity_main = 2131558436;

    public static int activity_personalization = 2131558439;

    public static int activity_refinement = 2131558441;

    public static int activity_search = 2131558442;

    public static int activity_sign_in = 2131558443;

    public static int activity_sort_option = 2131558444;

    public static int activity_splash = 2131558445;

    /**
     * Values 2131558446 through 2131558449 are unused between activity_splash at 2131558445 and
     * this field.
     */
    public static int activity_system_status_error = 2131558450;

    public static int activity_upgrade_notification = 2131558453;

    /**
     * add_to_bag_animated_button sorts before address_form_view because, after "add", the
     * underscore comes before the letter r; an underscore has a lower character code than any
     * lowercase letter, and that rule places every name in this class.
     */
    public static int add_to_bag_animated_button = 2131558456;

    public static int address_form_view = 2131558457;

    public static int address_fragment = 2131558458;

    public static int address_verification_error_message = 2131558459;

    public static int addresses_book_fragment = 2131558460;

    /**
     * The 35 values from 2131558461 to 2131558495 are skipped between addresses_book_fragment and
     * this field, the widest gap up to this point.
     */
    public static int badge_product_item_wish_list = 2131558496;

    public static int bag_content = 2131558497;

    public static int bag_promotion_item_view = 2131558498;

    public static int browse_category_item = 2131558500;

    /**
     * Values 2131558501 through 2131558510 go unused between browse_category_item and this field.
     */
    public static int category_item_view = 2131558511;

    public static int checkout_decision_point_fragment = 2131558512;

    public static int checkout_guest_entry_fragment = 2131558513;

    public static int contact_info_form_view = 2131558516;

    /**
     * A 30-value gap, 2131558517 to 2131558546, separates contact_info_form_view from this field.
     */
    public static int dialog_search_refinement = 2131558547;

    public static int disney_image_text_view = 2131558551;

    public static int drawer_header_view = 2131558556;

    public static int edit_product_options_view = 2131558558;

    public static int empty_bag_view = 2131558559;

    public static int esrb_layout = 2131558560;

    /**
     * Values 2131558561 to 2131558571 are unused before this field, and 2131558573 to 2131558582
     * after it.
     */
    public static int feature_and_shop_search = 2131558572;

    public static int fragment_add_new_address = 2131558583;

    public static int fragment_address_book = 2131558584;

    public static int fragment_address_verification = 2131558586;

    public static int fragment_browse_category = 2131558587;

    public static int fragment_browse_filters = 2131558588;

    public static int fragment_contact_info = 2131558589;

    /**
     * fragment_contact_info at 2131558589 comes before this name at 2131558590 by the underscore
     * rule, though the two names differ at only one character position.
     */
    public static int fragment_contactus = 2131558590;

    public static int fragment_edit_product_options = 2131558592;

    public static int fragment_empty = 2131558593;

    public static int fragment_featured = 2131558595;

    public static int fragment_generic_drawer = 2131558596;

    public static int fragment_gift_option_drawer = 2131558597;

    /**
     * fragment_gift_option_drawer (2131558597) and this field (2131558598) differ by one letter in
     * their names and by one in their values, so using one name for the other still compiles and
     * yields the adjacent value.
     */
    public static int fragment_gift_options = 2131558598;

    public static int fragment_guest_support = 2131558599;

    public static int fragment_more_details = 2131558601;

    public static int fragment_notification_permission = 2131558602;

    public static int fragment_order_detail = 2131558603;

    public static int fragment_order_history = 2131558604;

    public static int fragment_payment_cards_wrapper = 2131558606;

    public static int fragment_payment_flow = 2131558609;

    public static int fragment_product_detail = 2131558613;

    public static int fragment_product_detail_flat = 2131558614;

    /**
     * Here and in the pair below, each end name sorts before its start name, so end takes the
     * lower value: 2131558615 before 2131558616, and 2131558617 before 2131558618; the numbers
     * follow spelling, not a start-then-end order.
     */
    public static int fragment_product_detail_inner_motion_scene_end = 2131558615;

    public static int fragment_product_detail_inner_motion_scene_start = 2131558616;

    public static int fragment_product_detail_motion_scene_end = 2131558617;

    public static int fragment_product_detail_motion_scene_start = 2131558618;

    public static int fragment_product_list_page = 2131558619;

    public static int fragment_profile_address_verification = 2131558620;

    public static int fragment_profile_info = 2131558621;

    public static int fragment_promotion_details = 2131558622;

    public static int fragment_purchase = 2131558623;

    public static int fragment_refinement = 2131558624;

    public static int fragment_remove_product = 2131558625;

    public static int fragment_reviews = 2131558626;

    /**
     * fragment_reviews at 2131558626 and this field at 2131558629 leave 2131558627 and 2131558628
     * unused.
     */
    public static int fragment_search_refinement = 2131558629;

    public static int fragment_shipping_details = 2131558630;

    public static int fragment_shipping_methods = 2131558631;

    public static int fragment_size = 2131558632;

    public static int fragment_text = 2131558633;

    public static int fragment_totals = 2131558634;

    public static int fragment_welcome = 2131558637;

    public static int fragment_wish_list = 2131558638;

    public static int franchise_list_item = 2131558639;

    public static int franchise_multi_select_view = 2131558640;

    public static int gift_message_view = 2131558651;

    public static int gift_options_no_personalization_view = 2131558652;

    public static int gift_wrap_view = 2131558653;

    public static int image_carousel_item_view = 2131558661;

    public static int item_account_welcome = 2131558670;

    public static int item_address_book = 2131558672;

    public static int item_address_verification = 2131558673;

    public static int item_feature_banner_view = 2131558679;

    public static int item_feature_blue_banner = 2131558680;

    public static int item_feature_four_one_up_square_view = 2131558681;

    public static int item_feature_one_four_up_square_view = 2131558682;

    public static int item_feature_square_carousel_view = 2131558683;

    public static int item_feature_stacked_carousel_view = 2131558684;

    public static int item_feature_three_up_offset_view = 2131558685;

    public static int item_feature_three_up_rectangular_view = 2131558686;

    public static int item_feature_two_up_offset_view = 2131558687;

    public static int item_feature_two_up_short_view = 2131558688;

    /**
     * item_franchise (2131558692) sorts after all item_feature names because "fe" comes before
     * "fr"; values 2131558689 to 2131558691 stay unused in between.
     */
    public static int item_franchise = 2131558692;

    public static int item_my_bag = 2131558693;

    public static int item_order_confirmation_bar = 2131558694;

    public static int item_order_confirmation_bottom = 2131558695;

    public static int item_order_items_total = 2131558696;

    public static int item_order_payment_shipping = 2131558697;

    public static int item_order_promotion = 2131558698;

    public static int item_order_title = 2131558699;

    public static int item_order_title_detail = 2131558700;

    public static int item_personalization = 2131558701;

    public static int item_personalization_spinner = 2131558702;

    public static int item_product_list = 2131558703;

    public static int item_product_more_details_view = 2131558704;

    public static int item_profile_header = 2131558705;

    public static int item_profile_info_menu = 2131558706;

    public static int item_profile_more_info_header = 2131558707;

    public static int item_profile_sign_out = 2131558708;

    public static int item_search_suggestion = 2131558709;

    /**
     * item_simple_text is a prefix of item_simple_text_centered, and a prefix sorts first, so it
     * takes 2131558711 and the longer name 2131558712.
     */
    public static int item_simple_text = 2131558711;

    public static int item_simple_text_centered = 2131558712;

    public static int item_spinner_address_text = 2131558713;

    public static int item_square_carousel_content = 2131558714;

    public static int item_square_carousel_product = 2131558715;

    /**
     * Values 2131558716 and 2131558717 are unused between item_square_carousel_product and this
     * field.
     */
    public static int item_view_more_save_for_later = 2131558718;

    public static int item_view_product_actions = 2131558719;

    public static int item_view_product_options = 2131558720;

    /**
     * The layout_ names cover 2131558725 to 2131558805, and between them only 2131558765 and
     * 2131558768 are unused, so adding a layout_ name in order mostly means renumbering the names
     * after it.
     */
    public static int layout_account_info = 2131558725;

    public static int layout_add_to_bag_button = 2131558726;

    public static int layout_bag_icon_view = 2131558727;

    public static int layout_banner_view = 2131558728;

    public static int layout_bottom_dialog_content = 2131558729;

    public static int layout_bottom_drawer_content = 2131558730;

    public static int layout_bottom_drawer_personalization_information = 2131558731;

    public static int layout_checkout_flow = 2131558732;

    public static int layout_checkout_global_error = 2131558733;

    public static int layout_checkout_item = 2131558734;

    public static int layout_checkout_item_text_arrow = 2131558735;

    public static int layout_checkout_item_totals = 2131558736;

    public static int layout_checkout_item_two_cells = 2131558737;

    public static int layout_checkout_item_two_cells_three_text = 2131558738;

    public static int layout_checkout_progress = 2131558739;

    public static int layout_checkout_radio_item = 2131558740;

    public static int layout_divider = 2131558741;

    public static int layout_empty = 2131558742;

    public static int layout_error_message = 2131558743;

    public static int layout_error_message_in_shipping_details = 2131558744;

    public static int layout_error_wish_list = 2131558745;

    public static int layout_floating_spinner_input = 2131558746;

    public static int layout_global_module_header_view = 2131558747;

    public static int layout_image_view = 2131558748;

    public static int layout_import_contacts_toolbar = 2131558749;

    public static int layout_information_product_textview = 2131558750;

    public static int layout_media_view_zoom = 2131558751;

    public static int layout_my_bag_totals = 2131558752;

    public static int layout_new_address = 2131558753;

    public static int layout_one_four_up_square_flipped_view = 2131558754;

    public static int layout_one_four_up_square_view = 2131558755;

    public static int layout_order_complete = 2131558756;

    public static int layout_payment_card_item_view = 2131558757;

    public static int layout_payment_card_list_view = 2131558758;

    public static int layout_personalization_included_section = 2131558759;

    public static int layout_personalization_not_included_section = 2131558760;

    public static int layout_personalization_to_add_section = 2131558761;

    public static int layout_personalization_view = 2131558762;

    public static int layout_product_detail_cta_button = 2131558763;

    public static int layout_progress = 2131558764;

    public static int layout_promotion_item_view = 2131558766;

    public static int layout_promotion_list_view = 2131558767;

    public static int layout_purchase_terms_of_use = 2131558769;

    public static int layout_purchase_two_cells = 2131558770;

    public static int layout_radiolist_item = 2131558771;

    public static int layout_refinement = 2131558772;

    public static int layout_refinements_applied_view = 2131558773;

    public static int layout_review_item_view = 2131558774;

    public static int layout_reviews_view = 2131558775;

    public static int layout_rooted = 2131558776;

    public static int layout_search_animation = 2131558777;

    public static int layout_searcher_refinement_view = 2131558778;

    public static int layout_share_button = 2131558779;

    public static int layout_shipping_address = 2131558780;

    public static int layout_single_variant_view = 2131558781;

    public static int layout_square_carousel_view = 2131558782;

    public static int layout_square_stacked_view = 2131558783;

    public static int layout_temporary_view = 2131558784;

    public static int layout_text_banner_module_view = 2131558785;

    public static int layout_text_input_layout = 2131558786;

    public static int layout_text_module_product_view = 2131558787;

    public static int layout_text_module_view = 2131558788;

    public static int layout_text_square_stacked_module_view = 2131558789;

    public static int layout_text_three_up_rectangular_module_view = 2131558790;

    public static int layout_text_two_up_short_module_view = 2131558791;

    public static int layout_three_up_offset_view = 2131558792;

    public static int layout_three_up_rectangular_view = 2131558793;

    public static int layout_toast_bag = 2131558794;

    public static int layout_toolbar_account = 2131558795;

    public static int layout_toolbar_logo = 2131558796;

    public static int layout_toolbar_main_activity = 2131558797;

    public static int layout_toolbar_no_logo = 2131558798;

    public static int layout_toolbar_no_logo_no_search = 2131558799;

    public static int layout_toolbar_search = 2131558800;

    public static int layout_toolbar_text = 2131558801;

    public static int layout_toolbar_title = 2131558802;

    public static int layout_two_up_offset_view = 2131558803;

    public static int layout_two_up_short_view = 2131558804;

    public static int layout_valid_invalid_promotions = 2131558805;

    /**
     * line_items_layout at 2131558807 leaves 2131558806 unused after
     * layout_valid_invalid_promotions.
     */
    public static int line_items_layout = 2131558807;

    public static int marketing_opt_in = 2131558814;

    /**
     * The 55 values from 2131558815 to 2131558869 go unused between marketing_opt_in and this
     * field, the widest gap in the class.
     */
    public static int media_carousel_view = 2131558870;

    public static int media_gallery_view = 2131558871;

    public static int more_details_view_layout = 2131558873;

    /**
     * my_bag_header_view follows more_details_view_layout at 2131558873 with 32 unused values,
     * 2131558874 to 2131558905.
     */
    public static int my_bag_header_view = 2131558906;

    /**
     * no_results_found_view (2131558907) and no_results_view (2131558908) are neighbours in both
     * name and value, while recommender_no_result_view further down is a separate field at
     * 2131558995.
     */
    public static int no_results_found_view = 2131558907;

    public static int no_results_view = 2131558908;

    /**
     * Sixteen values, 2131558909 to 2131558924, stay unused before offline_layout.
     */
    public static int offline_layout = 2131558925;

    public static int order_confirmation_activity = 2131558929;

    public static int order_detail_guest_services = 2131558930;

    public static int order_detail_shipping_information = 2131558931;

    public static int order_details_payment_information = 2131558932;

    public static int order_error_or_empty_view = 2131558933;

    public static int order_history_detail_header_view = 2131558934;

    public static int order_history_list_item_view = 2131558935;

    public static int outline_module_button = 2131558936;

    public static int overview_item_payment_layout = 2131558937;

    public static int overview_payment_layout = 2131558938;

    public static int overview_shipping_layout = 2131558939;

    public static int payment_card_view = 2131558941;

    public static int pdp_main_information_view = 2131558942;

    public static int pdp_tool_bar_view = 2131558943;

    public static int personalization_displayable_field = 2131558944;

    public static int phone_number_view = 2131558945;

    public static int picker_slider_item = 2131558946;

    public static int picker_slider_item_h = 2131558947;

    /**
     * Another 16-value gap, 2131558948 to 2131558963, sits between picker_slider_item_h and this
     * field.
     */
    public static int price_range_view = 2131558964;

    public static int primary_module_button = 2131558965;

    public static int product_detail_error_view = 2131558966;

    public static int product_image_name_view = 2131558967;

    public static int product_item_tile = 2131558968;

    public static int product_list_header_image = 2131558969;

    public static int product_list_header_view = 2131558970;

    public static int product_quantity_view = 2131558971;

    public static int profile_header_view = 2131558972;

    public static int promo_bar_layout = 2131558974;

    public static int promo_input_view = 2131558975;

    public static int promotion_item_view = 2131558976;

    public static int promotion_list_item_view = 2131558977;

    public static int purchase_with_purchase_item_list = 2131558981;

    public static int purchase_with_purchase_item_view = 2131558982;

    public static int purchase_with_purchase_view = 2131558983;

    public static int quick_refinement_view = 2131558984;

    public static int recent_search_terms_item_view = 2131558985;

    public static int recent_search_terms_module = 2131558986;

    public static int recently_viewed_item_view = 2131558987;

    public static int recently_viewed_view = 2131558988;

    /**
     * recommendation_bag_view sorts before recommendations_bag_item because the underscore
     * precedes s, giving 2131558989 and 2131558990; recommendations_bag_item_view then takes
     * 2131558991 as the longer form.
     */
    public static int recommendation_bag_view = 2131558989;

    public static int recommendations_bag_item = 2131558990;

    public static int recommendations_bag_item_view = 2131558991;

    public static int recommendations_item = 2131558992;

    public static int recommendations_view = 2131558993;

    public static int recommender_no_result_chip_view = 2131558994;

    public static int recommender_no_result_view = 2131558995;

    /**
     * refine_view at 2131558996 and refinement_view at 2131558997 share a stem, with the
     * underscore placing the shorter name first.
     */
    public static int refine_view = 2131558996;

    public static int refinement_view = 2131558997;

    public static int remove_product_message_view = 2131558998;

    public static int remove_product_view = 2131558999;

    public static int saved_for_later_list_view = 2131559001;

    public static int search_refinement_view = 2131559002;

    public static int secondary_module_button = 2131559003;

    public static int share_button_view = 2131559007;

    public static int shop_disney_search_bar = 2131559008;

    public static int shop_tab_module_item_view = 2131559009;

    public static int shop_tab_module_view = 2131559010;

    public static int show_more_or_less_view = 2131559011;

    public static int site_date_preference = 2131559016;

    public static int size_info_label_view = 2131559017;

    public static int sort_options_layout = 2131559019;

    public static int square_carousel_product_view = 2131559020;

    public static int square_product_list_item = 2131559021;

    public static int status_time_line = 2131559022;

    /**
     * Fifty-three values, 2131559023 to 2131559075, are unused between status_time_line and this
     * field, the second widest gap here.
     */
    public static int video_player_custom_controls = 2131559076;

    /**
     * view_order_summary leaves 2131559077 to 2131559083 unused after 2131559076, and
     * widget_bottom_drawer below leaves 2131559085 to 2131559089.
     */
    public static int view_order_summary = 2131559084;

    public static int widget_bottom_drawer = 2131559090;

    public static int widget_checkout_flow = 2131559091;

    public static int widget_dialog_drawer = 2131559092;

    /**
     * From here to the end the values run 2131559093 to 2131559096 with no gaps.
     */
    public static int wish_list_empty_state_view = 2131559093;

    public static int wish_list_header_view = 2131559094;

    /**
     * wish_list_item (2131559095) and wishlist_item_view (2131559096) differ by one underscore in
     * name and by one in value; every field in these classes is a plain int, so passing the wrong
     * one compiles, and only the value itself shows which range it came from.
     */
    public static int wish_list_item = 2131559095;

    /**
     * This is the highest value in the class. Any newly added value has to stay below 2131755008
     * to keep this range apart from MipmapResources.
     */
    public static int wishlist_item_view = 2131559096;
}
