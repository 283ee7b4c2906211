/*
 * Named integer values, held as public static fields and declared in ascending order of both name
 * and value. The class declares no methods or constructors and serves only as a namespace for
 * these fields. Most values come in short runs that step by one, with jumps between the runs.
 */
package hybrid;

/**
 * Being abstract stops direct instantiation with new, though a subclass could still be declared;
 * every member is static, so no instance is needed to read any of them.
 */
public abstract class ResourceIds {
    /**
     * The fields are not final, so they are not compile-time constants: a switch cannot use them
     * as case labels, and any code can reassign one, with the new value seen by every later
     * reader. The abc_ run from here through abc_toolbar_collapse_description is contiguous: 27
     * fields take 2132017177 to 2132017203, each one above the one before.
     */
    public static int abc_action_bar_home_description = 2132017177;
    public static int abc_action_bar_up_description = 2132017178;
    public static int abc_action_menu_overflow_description = 2132017179;
    public static int abc_action_mode_done = 2132017180;
    public static int abc_activity_chooser_view_see_all = 2132017181;
    public static int abc_activitychooserview_choose_application = 2132017182;
    public static int abc_capital_off = 2132017183;
    public static int abc_capital_on = 2132017184;
    public static int abc_menu_alt_shortcut_label = 2132017185;
    public static int abc_menu_ctrl_shortcut_label = 2132017186;
    public static int abc_menu_delete_shortcut_label = 2132017187;
    public static int abc_menu_enter_shortcut_label = 2132017188;
    public static int abc_menu_function_shortcut_label = 2132017189;
    public static int abc_menu_meta_shortcut_label = 2132017190;
    public static int abc_menu_shift_shortcut_label = 2132017191;
    public static int abc_menu_space_shortcut_label = 2132017192;
    public static int abc_menu_sym_shortcut_label = 2132017193;
    public static int abc_prepend_shortcut_label = 2132017194;
    public static int abc_search_hint = 2132017195;
    public static int abc_searchview_description_clear = 2132017196;
    public static int abc_searchview_description_query = 2132017197;
    public static int abc_searchview_description_search = 2132017198;
    public static int abc_searchview_description_submit = 2132017199;
    public static int abc_searchview_description_voice = 2132017200;
    public static int abc_shareactionprovider_share_with = 2132017201;
    public static int abc_shareactionprovider_share_with_application = 2132017202;
    public static int abc_toolbar_collapse_description = 2132017203;
    /**
     * The values jump here from 2132017203 to 2132017362, so adjacent fields do not always differ
     * by one, and a neighbour's value plus one says nothing reliable about what a new entry would
     * get.
     */
    public static int app_name = 2132017362;
    /**
     * Only three numbers above app_name, at 2132017365, and the next field jumps again to
     * 2132017418.
     */
    public static int appbar_scrolling_view_behavior = 2132017365;
    public static int bottom_sheet_behavior = 2132017418;
    public static int bottomsheet_action_expand_halfway = 2132017421;
    /**
     * The three character_counter_ fields are consecutive, 2132017748 to 2132017750, and the
     * following field resumes at 2132017776.
     */
    public static int character_counter_content_description = 2132017748;
    public static int character_counter_overflowed_content_description = 2132017749;
    public static int character_counter_pattern = 2132017750;
    public static int clear_text_end_icon_content_description = 2132017776;
    public static int error_icon_content_description = 2132017931;
    /**
     * Sorting is by raw name, so error_icon_ comes before error_msg_ and the two values are five
     * apart.
     */
    public static int error_msg_for_web_view_http_status_code = 2132017936;
    public static int exposed_dropdown_menu_content_description = 2132018010;
    public static int fab_transformation_scrim_behavior = 2132018014;
    public static int fab_transformation_sheet_behavior = 2132018015;
    public static int hide_bottom_view_on_scroll_behavior = 2132018114;
    /**
     * One of two *_versions_key fields; the other, web_content_bundle_versions_key, sits at the
     * very end because the order follows the name.
     */
    public static int hybrid_web_versions_key = 2132018129;
    public static int icon_content_description = 2132018245;
    public static int item_view_role_description = 2132018854;
    /**
     * The material_ run spans 2132018964 to 2132018985 but skips 2132018966 and 2132018978, so its
     * 20 fields cover 22 numbers.
     */
    public static int material_clock_display_divider = 2132018964;
    public static int material_clock_toggle_content_description = 2132018965;
    public static int material_hour_selection = 2132018967;
    public static int material_hour_suffix = 2132018968;
    public static int material_minute_selection = 2132018969;
    public static int material_minute_suffix = 2132018970;
    public static int material_motion_easing_accelerated = 2132018971;
    public static int material_motion_easing_decelerated = 2132018972;
    public static int material_motion_easing_emphasized = 2132018973;
    public static int material_motion_easing_linear = 2132018974;
    public static int material_motion_easing_standard = 2132018975;
    public static int material_slider_range_end = 2132018976;
    public static int material_slider_range_start = 2132018977;
    public static int material_timepicker_am = 2132018979;
    public static int material_timepicker_clock_mode_description = 2132018980;
    public static int material_timepicker_hour = 2132018981;
    public static int material_timepicker_minute = 2132018982;
    public static int material_timepicker_pm = 2132018983;
    public static int material_timepicker_select_time = 2132018984;
    public static int material_timepicker_text_input_mode_description = 2132018985;
    /**
     * The mtrl_ run holds 35 fields between 2132019142 and 2132019193; after its first entry it
     * jumps to 2132019154 and later skips six single numbers, so a field's value cannot be worked
     * out from its position in the list.
     */
    public static int mtrl_badge_numberless_content_description = 2132019142;
    public static int mtrl_chip_close_icon_content_description = 2132019154;
    public static int mtrl_exceed_max_badge_number_content_description = 2132019155;
    public static int mtrl_exceed_max_badge_number_suffix = 2132019156;
    public static int mtrl_picker_a11y_next_month = 2132019157;
    public static int mtrl_picker_a11y_prev_month = 2132019158;
    public static int mtrl_picker_announce_current_selection = 2132019160;
    public static int mtrl_picker_cancel = 2132019162;
    public static int mtrl_picker_confirm = 2132019163;
    public static int mtrl_picker_date_header_selected = 2132019164;
    public static int mtrl_picker_date_header_title = 2132019165;
    public static int mtrl_picker_date_header_unselected = 2132019166;
    public static int mtrl_picker_day_of_week_column_header = 2132019167;
    public static int mtrl_picker_invalid_format = 2132019169;
    public static int mtrl_picker_invalid_format_example = 2132019170;
    public static int mtrl_picker_invalid_format_use = 2132019171;
    public static int mtrl_picker_invalid_range = 2132019172;
    public static int mtrl_picker_navigate_to_year_description = 2132019174;
    public static int mtrl_picker_out_of_range = 2132019175;
    public static int mtrl_picker_range_header_only_end_selected = 2132019176;
    public static int mtrl_picker_range_header_only_start_selected = 2132019177;
    public static int mtrl_picker_range_header_selected = 2132019178;
    public static int mtrl_picker_range_header_title = 2132019179;
    public static int mtrl_picker_range_header_unselected = 2132019180;
    public static int mtrl_picker_save = 2132019181;
    public static int mtrl_picker_text_input_date_hint = 2132019183;
    public static int mtrl_picker_text_input_date_range_end_hint = 2132019184;
    public static int mtrl_picker_text_input_date_range_start_hint = 2132019185;
    public static int mtrl_picker_text_input_day_abbr = 2132019186;
    public static int mtrl_picker_text_input_month_abbr = 2132019187;
    public static int mtrl_picker_text_input_year_abbr = 2132019188;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2132019190;
    public static int mtrl_picker_toggle_to_day_selection = 2132019191;
    public static int mtrl_picker_toggle_to_text_input_mode = 2132019192;
    public static int mtrl_picker_toggle_to_year_selection = 2132019193;
    /**
     * This field and the four path_password_ fields below form one contiguous stretch from
     * 2132019295 to 2132019299, even though the prefixes differ.
     */
    public static int password_toggle_content_description = 2132019295;
    public static int path_password_eye = 2132019296;
    public static int path_password_eye_mask_strike_through = 2132019297;
    public static int path_password_eye_mask_visible = 2132019298;
    public static int path_password_strike_through = 2132019299;
    /**
     * Large jumps separate the last entries: 2132019868 here, 2132019972 next, then 2132020022 and
     * 2132020094.
     */
    public static int search_menu_title = 2132019868;
    public static int status_bar_notification_info_overflow = 2132019972;
    public static int title_activity_test_hybrid_web_view = 2132020022;
    /**
     * Last field and largest value, keeping the ascending order that runs through the whole class.
     */
    public static int web_content_bundle_versions_key = 2132020094;
}
