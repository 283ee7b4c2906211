/*
 * Holds the app's color palette as a class of Compose snapshot-state properties, each seeded from
 * a package-level color value, and hands out instances through a composable factory. getAppColors
 * builds a new AppColors on every call, and AppTheme.colors calls it on every read, so separate
 * reads never share one instance. Because each property is backed by mutableStateOf, a composable
 * that reads one is recorded as a reader of that state object. The setters are private, so code
 * outside the class can read colors but cannot assign them.
 */
package com.evtetec.tdstoo.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Nothing is remembered here, so every call, including each recomposition of a caller, allocates a
 * fresh AppColors whose properties hold their initial values. No state from one call carries into
 * the next.
 */
@Composable
fun getAppColors(): AppColors {
    val appColors = AppColors()

    return appColors
}

/**
 * Every property follows one pattern: a Color delegated to mutableStateOf, with its starting value
 * inside the call and a private setter. A new entry should copy that pattern so it stays
 * observable and read-only to callers.
 */
class AppColors {
    /**
     * The by delegation routes reads through the state object's getValue, which is what lets
     * Compose track which scopes read this color.
     */
    var colorPrimary: Color by mutableStateOf(color_primary)
        private set

    var colorPrimaryDark: Color by mutableStateOf(color_primary_dark)
        private set

    var whitePrimary: Color by mutableStateOf(white_primary)
        private set

    var whiteTransparent: Color by mutableStateOf(white_transparent)
        private set

    var bgTrans: Color by mutableStateOf(bg_trans)
        private set

    var bgTransBlack: Color by mutableStateOf(bg_trans_black)
        private set

    /**
     * The property is named transparent, while its starting value comes from transparent_color.
     * Search by the right-hand constant, not by the property name, when tracing where the value is
     * defined.
     */
    var transparent: Color by mutableStateOf(transparent_color)
        private set

    var colorDivider: Color by mutableStateOf(color_divider)
        private set

    var colorThickDivider: Color by mutableStateOf(color_thick_divider)
        private set

    var colorPromotion: Color by mutableStateOf(color_promotion)
        private set

    var colorPromotionTrans: Color by mutableStateOf(color_promotion_trans)
        private set

    var moduleGrayDivider: Color by mutableStateOf(module_gray_divider)
        private set

    /**
     * textBlue and textBlueTrans are separate state objects with separate starting values. Nothing
     * here derives one from the other, so editing one constant leaves the other unchanged.
     */
    var textBlue: Color by mutableStateOf(text_blue)
        private set

    var textBlueTrans: Color by mutableStateOf(text_blue_trans)
        private set

    var textRed: Color by mutableStateOf(text_red)
        private set

    var textWhite: Color by mutableStateOf(text_white)
        private set

    var textPressed: Color by mutableStateOf(text_pressed)
        private set

    var textGrey: Color by mutableStateOf(text_grey)
        private set

    var textBlack: Color by mutableStateOf(text_black)
        private set

    var textHint: Color by mutableStateOf(text_hint)
        private set

    var activeTab: Color by mutableStateOf(active_tab)
        private set

    var colorDisable: Color by mutableStateOf(color_disable)
        private set

    var disneyError: Color by mutableStateOf(disney_error)
        private set

    var bgOffline: Color by mutableStateOf(bg_offline)
        private set

    var productSaleRed: Color by mutableStateOf(product_sale_red)
        private set

    var productWasGrey: Color by mutableStateOf(product_was_grey)
        private set

    var charcoalGray: Color by mutableStateOf(charcoal_gray)
        private set

    var blueLink: Color by mutableStateOf(blue_link)
        private set

    var cyanBlue: Color by mutableStateOf(cyan_blue)
        private set

    var darkBlue: Color by mutableStateOf(dark_blue)
        private set

    var lightBlue: Color by mutableStateOf(light_blue)
        private set

    /**
     * The bag shadow start and end colors are stored as distinct properties rather than as one
     * gradient value, so a pair meant to be read together has to be kept in step by editing both
     * constants.
     */
    var bagViewStartShadow: Color by mutableStateOf(bag_view_start_shadow)
        private set

    var bagViewEndShadow: Color by mutableStateOf(bag_view_end_shadow)
        private set

    var bagIconStartShadow: Color by mutableStateOf(bag_icon_start_shadow)
        private set

    var bagIconEndShadow: Color by mutableStateOf(bag_icon_end_shadow)
        private set

    var bagIconStrokeColor: Color by mutableStateOf(bag_icon_stroke_color)
        private set

    var transparentGray: Color by mutableStateOf(transparent_gray)
        private set

    var profileDivider: Color by mutableStateOf(profile_divider)
        private set

    /**
     * Screen-specific entries live next to generic ones in the same flat class. Any composable can
     * read any of them, and a renamed property breaks every reader at compile time.
     */
    var orderHistoryActionItemsColor: Color by mutableStateOf(order_history_action_items_color)
        private set

    var orderHistoryTotalSavings: Color by mutableStateOf(order_history_total_savings)
        private set

    var shopHeading: Color by mutableStateOf(shop_heading)
        private set

    var activeBlue: Color by mutableStateOf(active_blue)
        private set

    var inactiveBlue: Color by mutableStateOf(inactive_blue)
        private set

    var blackTitle: Color by mutableStateOf(black_title)
        private set

    var greyRating: Color by mutableStateOf(grey_rating)
        private set

    var greyIndicator: Color by mutableStateOf(grey_indicator)
        private set

    var categoryBackgroundColor: Color by mutableStateOf(category_background_color)
        private set

    var splashScreenBackground: Color by mutableStateOf(splash_screen_background)
        private set

    var filterFragmentOverlayColor: Color by mutableStateOf(filter_fragment_overlay_color)
        private set

    var mediumLightGrey: Color by mutableStateOf(medium_light_grey)
        private set

    var mediumLightGreyTrans: Color by mutableStateOf(medium_light_grey_trans)
        private set

    var searchBgTrans: Color by mutableStateOf(search_bg_trans)
        private set

    var searchWhite: Color by mutableStateOf(search_white)
        private set

    var searchStroke: Color by mutableStateOf(search_stroke)
        private set

    var greyHintText: Color by mutableStateOf(grey_hint_text)
        private set

    var noConnectionBackground: Color by mutableStateOf(no_connection_background)
        private set

    var loaderBlueBar: Color by mutableStateOf(loader_blue_bar)
        private set

    var loaderGrayBar: Color by mutableStateOf(loader_gray_bar)
        private set

    var loaderSeparator: Color by mutableStateOf(loader_separator)
        private set

    var textDarkBlue: Color by mutableStateOf(text_dark_blue)
        private set

    var promotionBarColor: Color by mutableStateOf(promotion_bar_color)
        private set

    var checkoutFlowHintColor: Color by mutableStateOf(checkout_flow_hint_color)
        private set

    var checkoutFlowAccentColor: Color by mutableStateOf(checkout_flow_accent_color)
        private set

    var checkoutFlowTextColor: Color by mutableStateOf(checkout_flow_text_color)
        private set

    /**
     * The switch gradient start and end colors follow the same split pattern as the other
     * start/end pairs. Each one is seeded from its own constant.
     */
    var checkoutFlowSwitchGradientStartColor: Color by mutableStateOf(checkout_flow_switch_gradient_start_color)
        private set

    var checkoutFlowSwitchGradientEndColor: Color by mutableStateOf(checkout_flow_switch_gradient_end_color)
        private set

    var checkoutFlowSwitchTrackActiveColor: Color by mutableStateOf(checkout_flow_switch_track_active_color)
        private set

    var checkoutFlowSwitchTrackDeactivateColor: Color by mutableStateOf(checkout_flow_switch_track_deactivate_color)
        private set

    var checkoutFlowToolbarTitleColor: Color by mutableStateOf(checkout_flow_toolbar_title_color)
        private set

    var checkoutFlowLoaderSpinnerBackgroundColor: Color by mutableStateOf(checkout_flow_loader_spinner_background_color)
        private set

    var globalErrorBackground: Color by mutableStateOf(global_error_background)
        private set

    var checkoutTextColor: Color by mutableStateOf(checkout_text_color)
        private set

    var textTitleColor: Color by mutableStateOf(text_title_color)
        private set

    var textDescriptionColor: Color by mutableStateOf(text_description_color)
        private set

    var textTermsOfUseColor: Color by mutableStateOf(text_terms_of_use_color)
        private set

    var textSavingsColor: Color by mutableStateOf(text_savings_color)
        private set

    var searchBarStrokeColor: Color by mutableStateOf(search_bar_stroke_color)
        private set

    var wishListBlueColor: Color by mutableStateOf(wish_list_blue_color)
        private set

    var wishListGreyColor: Color by mutableStateOf(wish_list_grey_color)
        private set

    /**
     * The price range colors are seeded one by one. The purple and blue entries are unrelated
     * values here, even where the names look like variants of each other.
     */
    var thumbPriceRangePurple: Color by mutableStateOf(thumb_price_range_purple)
        private set

    var thumbPriceRangeBlue: Color by mutableStateOf(thumb_price_range_blue)
        private set

    var priceRangeGray: Color by mutableStateOf(price_range_gray)
        private set

    var priceRangeGrayInactive: Color by mutableStateOf(price_range_gray_inactive)
        private set

    var priceRangePurple1: Color by mutableStateOf(price_range_purple1)
        private set

    var priceRangePurple2: Color by mutableStateOf(price_range_purple2)
        private set

    var priceRangeTitleBlue: Color by mutableStateOf(price_range_title_blue)
        private set

    var greyBorderSort: Color by mutableStateOf(grey_border_sort)
        private set

    var greyHintSortSpinner: Color by mutableStateOf(grey_hint_sort_spinner)
        private set

    var greyBgWishList: Color by mutableStateOf(grey_bg_wish_list)
        private set

    var greyEee: Color by mutableStateOf(grey_eee)
        private set

    var greyDdd: Color by mutableStateOf(grey_ddd)
        private set

    var textChipButtonColor: Color by mutableStateOf(text_chip_button_color)
        private set

    var productItemBackgroundEdge: Color by mutableStateOf(product_item_background_edge)
        private set

    var textBlueLightChipStateChoice: Color by mutableStateOf(text_blue_light_chip_state_choice)
        private set

    var textBlueDarkChipStateChoice: Color by mutableStateOf(text_blue_dark_chip_state_choice)
        private set

    var showMoreChipsColor: Color by mutableStateOf(show_more_chips_color)
        private set

    var clearAllTextColor: Color by mutableStateOf(clear_all_text_color)
        private set

    var searchRefinementTextHint: Color by mutableStateOf(search_refinement_text_hint)
        private set

    var borderChipRemove: Color by mutableStateOf(border_chip_remove)
        private set

    var drawerTopLine: Color by mutableStateOf(drawer_top_line)
        private set

    var drawerBackgroundShadow: Color by mutableStateOf(drawer_background_shadow)
        private set

    var drawerBackgroundDarkShadow: Color by mutableStateOf(drawer_background_dark_shadow)
        private set

    /**
     * The five shadow levels are declared as separate properties, not computed from one base color
     * by a formula. Changing one level's constant does not shift the others.
     */
    var shadowFirstLevel: Color by mutableStateOf(shadow_first_level)
        private set

    var shadowSecondLevel: Color by mutableStateOf(shadow_second_level)
        private set

    var shadowThirdLevel: Color by mutableStateOf(shadow_third_level)
        private set

    var shadowFourthLevel: Color by mutableStateOf(shadow_fourth_level)
        private set

    var shadowFifthLevel: Color by mutableStateOf(shadow_fifth_level)
        private set

    var drawerHeaderTitleColor: Color by mutableStateOf(drawer_header_title_color)
        private set

    var deleteMe: Color by mutableStateOf(delete_me)
        private set

    var productDetailsErrorColor: Color by mutableStateOf(product_details_error_color)
        private set

    var dateOfReviewColor: Color by mutableStateOf(date_of_review_color)
        private set

    var reviewAuthorColor: Color by mutableStateOf(review_author_color)
        private set

    var sortByColor: Color by mutableStateOf(sort_by_color)
        private set

    /**
     * The dimmed start and end colors are their own properties and are not computed from blueStart
     * and blueEnd. Both pairs must be edited to keep them consistent.
     */
    var blueStart: Color by mutableStateOf(blue_start)
        private set

    var blueEnd: Color by mutableStateOf(blue_end)
        private set

    var blueDimmedStart: Color by mutableStateOf(blue_dimmed_start)
        private set

    var blueDimmedEnd: Color by mutableStateOf(blue_dimmed_end)
        private set

    var myBagDrawerBackgroundShadow: Color by mutableStateOf(my_bag_drawer_background_shadow)
        private set

    var myBagTotalsDrawerBackground: Color by mutableStateOf(my_bag_totals_drawer_background)
        private set

    var myBagBackground: Color by mutableStateOf(my_bag_background)
        private set

    /**
     * The header colors are declared center, end, start. Each is an independent property, so this
     * declaration order has no bearing on how a caller arranges them.
     */
    var centerColorBgMyBagHeader: Color by mutableStateOf(center_color_bg_my_bag_header)
        private set

    var endColorBgMyBagHeader: Color by mutableStateOf(end_color_bg_my_bag_header)
        private set

    var startColorBgMyBagHeader: Color by mutableStateOf(start_color_bg_my_bag_header)
        private set

    var myBagEditOptionsDrawerShadowBackground: Color by mutableStateOf(my_bag_edit_options_drawer_shadow_background)
        private set

    var removeColor: Color by mutableStateOf(remove_color)
        private set

    var moveToBagTextColor: Color by mutableStateOf(move_to_bag_text_color)
        private set

    var myBagPromotionAppliedBackground: Color by mutableStateOf(my_bag_promotion_applied_background)
        private set

    var myBagPromotionNotEligibleBackground: Color by mutableStateOf(my_bag_promotion_not_eligible_background)
        private set

    var bagPromoInputHintColor: Color by mutableStateOf(bag_promo_input_hint_color)
        private set

    var bagPromoApplyButtonDisabledColor: Color by mutableStateOf(bag_promo_apply_button_disabled_color)
        private set

    var sflTextColor: Color by mutableStateOf(sfl_text_color)
        private set

    var bagNotEligiblePromo: Color by mutableStateOf(bag_not_eligible_promo)
        private set

    /**
     * Another start/end pair, each seeded separately like the other gradient-style pairs in this
     * class.
     */
    var purchaseWithPurchaseBackgroundStartColor: Color by mutableStateOf(purchase_with_purchase_background_start_color)
        private set

    var purchaseWithPurchaseBackgroundEndColor: Color by mutableStateOf(purchase_with_purchase_background_end_color)
        private set

    var recommenderChipBgColor: Color by mutableStateOf(recommender_chip_bg_color)
        private set

    var recommenderChipTextColor: Color by mutableStateOf(recommender_chip_text_color)
        private set

    var bgBadgeProductItem: Color by mutableStateOf(bg_badge_product_item)
        private set

    var ctaUpgradeTextColor: Color by mutableStateOf(cta_upgrade_text_color)
        private set

    var darkBlueGradient: Color by mutableStateOf(dark_blue_gradient)
        private set

    var lightBlueGradient: Color by mutableStateOf(light_blue_gradient)
        private set

    var buttonDarkFill: Color by mutableStateOf(button_dark_fill)
        private set

    /**
     * Near the end of the class several property names differ from their constants, for example
     * reviewsStartGradient from reviews_gradient_start and progressBackground from
     * reviews_progress_background. Look up each value by its right-hand side.
     */
    var reviewsStartGradient: Color by mutableStateOf(reviews_gradient_start)
        private set

    var reviewsEndGradient: Color by mutableStateOf(reviews_gradient_end)
        private set

    var progressBackground: Color by mutableStateOf(reviews_progress_background)
        private set

    var mickeyIconTint: Color by mutableStateOf(reviews_mickey_tint)
        private set

    /**
     * The last entry in the class. Add new colors in the same delegated, private-set form so
     * callers keep read-only, observable access.
     */
    var reviewsSnapshotBackground: Color by mutableStateOf(reviews_snapshot_background)
        private set
}
