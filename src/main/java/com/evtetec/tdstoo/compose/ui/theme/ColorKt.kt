/*
 * Defines the app's Compose color palette as top-level immutable Color values, grouped by screen
 * or feature. Each value is built from a Long read as 0xAARRGGBB: the first byte after 0x is
 * alpha, where FF is opaque and 00 is invisible, followed by red, green and blue. The values hold
 * no mutable state and need no call order. They are set once when the file's class initializes.
 * The JvmName annotation lets Java code reach them through the class name ColorKt.
 */
@file:JvmName("ColorKt")

package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.ui.graphics.Color

// === Primary / base ===
val color_primary = Color(0xFF009AEE)         // core brand blue
val color_primary_dark = Color(0xFF0288D1)    // darker brand blue
val white_primary = Color(0xFFFFFFFF)         // pure white
/**
 * Alpha 0xE4 is 228 of 255, about 89% opaque, so a little of whatever lies beneath shows through
 * the white.
 */
val white_transparent = Color(0xE4FFFFFF)     // semi-transparent white
/**
 * Alpha 0xB0 is 176/255, about 69% opaque. bg_trans_black below uses the same alpha over black.
 */
val bg_trans = Color(0xB0FFFFFF)              // semi-transparent white background
val bg_trans_black = Color(0xB0000000)        // semi-transparent black
/**
 * With alpha 00 this color draws nothing, whatever its RGB bytes hold.
 */
val transparent_color = Color(0x00000000)

// === Dividers / backgrounds ===
val color_divider = Color(0xFFC2C6CB)         // thin divider lines
val color_thick_divider = Color(0xFFF6F6F6)   // thick divider
val color_promotion = Color(0xFFFF4729)       // promotion highlight
val color_promotion_trans = Color(0xE6FF4729) // translucent promo
val module_gray_divider = Color(0xFFD8D8D8)

// === Texts ===
val text_blue = Color(0xFF009AEE)
/**
 * Same RGB as text_blue and color_primary, but at alpha 0x60, which is 96/255 or about 38%.
 * Several names in this file share one value, such as color_primary, text_blue and active_tab.
 * Each is its own val, so changing one leaves the others unchanged.
 */
val text_blue_trans = Color(0x60009AEE)       // translucent blue
val text_red = Color(0xFFFC2E20)
val text_white = Color(0xFFFFFFFF)
/**
 * Alpha B0 over grey CCCCCC gives about 69% opacity.
 */
val text_pressed = Color(0xB0CCCCCC)          // pressed text
val text_grey = Color(0xFF6D6E70)
val text_black = Color(0xFF000000)
val text_hint = Color(0xFFC7C7CD)

// === Tabs / UI States ===
val active_tab = Color(0xFF009AEE)
val color_disable = Color(0xFFCCCCCC)
val disney_error = Color(0xFFFF4729)
/**
 * Alpha 0x60 makes this background about 38% opaque, so content behind it stays visible.
 */
val bg_offline = Color(0x60CA2881)            // translucent offline bg

// === Product / Pricing ===
val product_sale_red = Color(0xFFFF4729)
val product_was_grey = Color(0xFFBBBDBF)

// === Misc UI Accents ===
val charcoal_gray = Color(0xFF6A7889)
val blue_link = Color(0xFF1994D7)             // link blue
val cyan_blue = Color(0xFF0795E6)             // accent cyan

// === Gradients / Highlights ===
val dark_blue = Color(0xFF0075E3)
val light_blue = Color(0xFFEBF6FC)
val bag_view_start_shadow = Color(0xFFEEEEEE)
val bag_view_end_shadow = Color(0xFFFAFAFA)

// === My Bag (ARGB) ===
val bag_icon_start_shadow = Color(0x66212121)
/**
 * Alpha 0x03 is 3/255, about 1%, so this end of the pair is almost invisible, while
 * bag_icon_start_shadow at 0x66 is 40%.
 */
val bag_icon_end_shadow = Color(0x03212121)
val bag_icon_stroke_color = Color(0x339E9E9E)
val transparent_gray = Color(0x669E9E9E)

// === Profile / Order / Shop ===
val profile_divider = Color(0xFFE8EFF5)
val order_history_action_items_color = Color(0xFF0A7AE4)
val order_history_total_savings = Color(0xFF008900)
val shop_heading = Color(0xFFF5F5F5)

// === Button / Navigation Colors ===
val active_blue = Color(0xFF0795E6)
val inactive_blue = Color(0xFF002F65)
val black_title = Color(0xFF222222)
val grey_rating = Color(0xFF666666)
val grey_indicator = Color(0x66C2C6CB)

// === Backgrounds ===
val category_background_color = Color(0xFFEEF5FA)
val splash_screen_background = Color(0xFF002F65)
val filter_fragment_overlay_color = Color(0x34222222)
val medium_light_grey = Color(0xFFD7D7D7)
/**
 * Alpha 0x0F is 15/255, about 6%, a faint tint of the same RGB as medium_light_grey.
 */
val medium_light_grey_trans = Color(0x0FD7D7D7)


// === Button Themes ===
val button_dark_fill = Color(0xFF1F1F1F)

// === Search ===
val search_bg_trans = Color(0xBF797979)
val search_white = Color(0xFFFFFFFF)
val search_stroke = Color(0xFF797979)
val grey_hint_text = Color(0xFFAAAAAA)
val no_connection_background = Color(0xFFF2F2F2)

// === Loaders ===
val loader_blue_bar = Color(0xFF5692D3)
val loader_gray_bar = Color(0xFFAFB7C1)
val loader_separator = Color(0xFFFFFFFF)

val text_dark_blue           = Color(0xFF253B56)
val promotion_bar_color      = Color(0xFF0895E6) // Promotion bar color
val checkout_flow_hint_color  = Color(0xFF647283)
val checkout_flow_accent_color = Color(0xFFC2C6CB)
val checkout_flow_text_color   = Color(0xFF222222)
val checkout_flow_switch_gradient_start_color = Color(0xFF9025FC)
val checkout_flow_switch_gradient_end_color   = Color(0xFF1308FE)
val checkout_flow_switch_track_active_color   = Color(0xFFB99DFE)
val checkout_flow_switch_track_deactivate_color = Color(0xFFD7DDE1)
val checkout_flow_toolbar_title_color = Color(0xFF222222)
/**
 * Alpha B3 is 179/255, so this white is about 70% opaque.
 */
val checkout_flow_loader_spinner_background_color = Color(0xB3FFFFFF)
val global_error_background = Color(0xFFDA3B3B)
val checkout_text_color = Color(0xFF222222)
val text_title_color = Color(0xFF171F24)
val text_description_color = Color(0xFF647283)

// Terms of Use Text (#5B798C)
val text_terms_of_use_color = Color(0xFF5B798C)

// Savings Text (#1C7D00)
val text_savings_color = Color(0xFF1C7D00)
val search_bar_stroke_color  = Color(0xFFE9E9E9)

// === Wishlist ===
val wish_list_blue_color = Color(0xFF0075E3)
val wish_list_grey_color = Color(0xFFC1C6CD) // Light grey shade

val thumb_price_range_purple = Color(0xFF916BFF)
val thumb_price_range_blue = Color(0xFF5168FF)
/**
 * Shares RGB 7F808E with price_range_gray_inactive and differs only in alpha: 0x80 here, about
 * 50%, against fully opaque there.
 */
val price_range_gray = Color(0x807F808E)
val price_range_gray_inactive = Color(0xFF7F808E)
val price_range_purple1 = Color(0xFF9C69FC)
val price_range_purple2 = Color(0xFF6236FF)
val price_range_title_blue = Color(0xFF0A1F44)
val grey_border_sort = Color(0xFF798E99)

val grey_hint_sort_spinner = Color(0xFF607682)
/**
 * Alpha 0x80 is 128/255, about 50% opaque.
 */
val grey_bg_wish_list  = Color(0x80C6C6D0)
val grey_eee = Color(0xFFEEEEEE)
val grey_ddd = Color(0xFFDDDDDD)
val text_chip_button_color = Color(0xFF0A1F44)
val product_item_background_edge = Color(0xFFF2F6F8)
val text_blue_light_chip_state_choice  = Color(0xFFEEF5FA)
val text_blue_dark_chip_state_choice = Color(0xFF002F65)

val show_more_chips_color = Color(0xFF0075E3)
val clear_all_text_color = Color(0xFF0075E3)
val search_refinement_text_hint = Color(0xFFC2C6CB)
val border_chip_remove = Color(0xFF002F65)

val drawer_top_line  = Color(0xFF8C8C8C)
/**
 * These shadows are black at alpha 0x19, 25/255 or about 10%, and 0x80, about 50%, so the dark
 * variant is five times as dense.
 */
val drawer_background_shadow = Color(0x19000000)
val drawer_background_dark_shadow = Color(0x80000000)

// Drop shadows
val shadow_first_level = Color(0x50CCCCCC)
/**
 * The shadow levels share RGB CCCCCC and differ only in alpha. It falls through 0x50, 0x30, 0x20,
 * 0x10 and 0x00, that is about 31%, 19%, 13%, 6% and 0%, so shadow_fifth_level is fully
 * transparent.
 */
val shadow_second_level = Color(0x30CCCCCC)
val shadow_third_level = Color(0x20CCCCCC)
val shadow_fourth_level = Color(0x10CCCCCC)
val shadow_fifth_level = Color(0x00CCCCCC)

// Drawer Header
val drawer_header_title_color = Color(0xFF222222)//222222

val delete_me = Color(0xFFFFF0F2)

// Product Details Errors
val product_details_error_color = Color(0xFFDA3B3B)

val date_of_review_color = Color(0xFFB8B8B8)
val review_author_color = Color(0xFFB8B8B8)
val sort_by_color = Color(0xFFB8B8B8)

// === My Bag ===
val blue_start = Color(0xFF07A2E6)
/**
 * The start and end names pair these colors only by naming; nothing in this file links them.
 */
val blue_end = Color(0xFF0075E3)
val blue_dimmed_start = Color(0xFFA4E4FF)
val blue_dimmed_end = Color(0xFFA2D0FB)

/**
 * Alpha 0x33 is 51/255, so this is black at 20% opacity.
 */
val my_bag_drawer_background_shadow = Color(0x33000000)
val my_bag_totals_drawer_background = Color(0xFFF5F5F5)

val my_bag_background  = Color(0xFFF5F5F5)
val center_color_bg_my_bag_header = Color(0xFF050E44)
val end_color_bg_my_bag_header = Color(0xFF040B33)
val start_color_bg_my_bag_header =Color(0xFF036FB0)
/**
 * Alpha 0x67 is 103/255, so this is black at about 40% opacity.
 */
val my_bag_edit_options_drawer_shadow_background = Color(0x67000000)


val remove_color = Color(0xFFD53C56)
val move_to_bag_text_color =  Color(0xFF0075E3)
val my_bag_promotion_applied_background = Color(0xFFE0F5E4)
val my_bag_promotion_not_eligible_background  = Color(0xFFF6F6F6)
val bag_promo_input_hint_color  = Color(0xCBCBCBE5)
val bag_promo_apply_button_disabled_color   = Color(0xFFCBE3F9)
val sfl_text_color  = Color(0xFF69788A)
val bag_not_eligible_promo   = Color(0xFF222222)

// Other UI
val purchase_with_purchase_background_start_color = Color(0xFFD8F2FF)
val purchase_with_purchase_background_end_color   = Color(0xFFFBE6FF)
/**
 * Alpha 0x1A is 26/255, about 10%, over the same blue RGB as show_more_chips_color and
 * wish_list_blue_color. The chip background is therefore a light wash of that blue.
 */
val recommender_chip_bg_color = Color(0x1A0075E3)
val recommender_chip_text_color = Color(0xFF002F65)
val bg_badge_product_item = Color(0xFFF2F4FB)
val cta_upgrade_text_color = Color(0xFF040B33)

// Reviews
val dark_blue_gradient   = Color(0xFF040B33)
val light_blue_gradient  = Color(0xFF0162E5)
val reviews_gradient_start = Color(0xFF1C8BF4)
val reviews_gradient_end   = Color(0xFFB28BFB)
val reviews_progress_background = Color(0xFFE0E0E0)
val reviews_mickey_tint = Color(0xFF4B82F2)
val reviews_snapshot_background = Color(0xFFF9F8F8)
