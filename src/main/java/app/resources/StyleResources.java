/*
 * Holds a flat table of 348 named int values with no methods and no logic. Code reads an entry by
 * its qualified name, so StyleResources.AppTheme yields 2132082700. The class is initialized the
 * first time any field is touched, which assigns every field in source order. Every value lies
 * between 2132082700 (AppTheme) and 2132084858 (wish_list_user_name), a span of 2159 integers, so
 * most integers in that range belong to no field here.
 */
package app.resources;

/**
 * The fields are public static int but not final, so they are not compile-time constants. javac
 * reads them at run time instead of inlining them, and they cannot serve as switch case labels or
 * annotation values. Any code may also reassign one, and every later reader in the process sees
 * the new value.
 */
public abstract class StyleResources {
    /**
     * AppTheme, its two ActionBar overlays and AppTheme_NoActionBar take 2132082700, 2132082701,
     * 2132082702 and 2132082704, skipping 2132082703. A value one above a field's value therefore
     * need not belong to any field.
     */
    public static int AppTheme = 2132082700;
    public static int AppTheme_ActionBarPopupThemeOverlay = 2132082701;
    public static int AppTheme_ActionBarThemeOverlay = 2132082702;
    public static int AppTheme_NoActionBar = 2132082704;
    /**
     * Bag_terms_and_condition_text sits 117 above AppTheme_NoActionBar (2132082821 minus
     * 2132082704). Body18 sits a further 278 above it at 2132083099. An array indexed by value
     * minus 2132082700 would therefore leave most of its slots empty.
     */
    public static int Bag_terms_and_condition_text = 2132082821;
    /**
     * Body18 through BottomNavigationBarInactive run without a break from 2132083099 to
     * 2132083104. BrowseFilterActiveTabStyle then starts at 2132083106, leaving 2132083105 unused,
     * and ButtonOutline jumps to 2132083116 past seven more unused values.
     */
    public static int Body18 = 2132083099;
    public static int BodyLarge = 2132083100;
    public static int BodyRegular = 2132083101;
    public static int BottomButton = 2132083102;
    public static int BottomNavigationBarActive = 2132083103;
    public static int BottomNavigationBarInactive = 2132083104;
    public static int BrowseFilterActiveTabStyle = 2132083106;
    public static int BrowseFilterInactiveTabStyle = 2132083107;
    public static int BrowseFilterTabStyle = 2132083108;
    public static int ButtonOutline = 2132083116;
    public static int ButtonPrimary = 2132083117;
    public static int ButtonSecondary = 2132083118;
    /**
     * CategoryTextAppearance through ClickableTextView form an unbroken run of 30 values,
     * 2132083142 to 2132083171. Checkout12RomanConfirmation is declared before
     * CheckoutButtonAppearance because the digit 1 sorts before the letter B, and its value
     * 2132083143 keeps that order.
     */
    public static int CategoryTextAppearance = 2132083142;
    public static int Checkout12RomanConfirmation = 2132083143;
    public static int CheckoutButtonAppearance = 2132083144;
    public static int CheckoutButtonDotted = 2132083145;
    public static int CheckoutContactInfoDescription = 2132083146;
    public static int CheckoutEntryAppearance = 2132083147;
    public static int CheckoutEntryButtonAppearance = 2132083148;
    public static int CheckoutGlobalErrorMessage = 2132083149;
    public static int CheckoutImportContactText = 2132083150;
    public static int CheckoutOptInMessage = 2132083151;
    public static int CheckoutSwitchAppearance = 2132083152;
    public static int CheckoutText = 2132083153;
    public static int CheckoutText14RomanOrderConfirmation = 2132083154;
    public static int CheckoutText14RomanOrderConfirmationPaymentDetail = 2132083155;
    public static int CheckoutText18MediumOrderConfirmation = 2132083156;
    public static int CheckoutTextCardBrandOrderConfirmation = 2132083157;
    public static int CheckoutTextDescription = 2132083158;
    public static int CheckoutTextErrorFirstMessage = 2132083159;
    public static int CheckoutTextErrorSecondMessage = 2132083160;
    public static int CheckoutTextShippingAddressOrderConfirmation = 2132083161;
    public static int CheckoutTextShippingMethodOrderConfirmation = 2132083162;
    public static int CheckoutTextSubtitleOrderConfirmation = 2132083163;
    public static int CheckoutTextTimeConfirmation = 2132083164;
    public static int CheckoutTextTitle = 2132083165;
    public static int CheckoutTextTitle_Purchase = 2132083166;
    public static int CheckoutTextTitle_Purchase_Bold = 2132083167;
    public static int CheckoutTextTitle_Purchase_Green = 2132083168;
    public static int CheckoutTextTitle_Purchase_TermsOfUse = 2132083169;
    public static int CheckoutToolbarAppearance = 2132083170;
    public static int ClickableTextView = 2132083171;
    /**
     * This restarts at 2132083173 after ClickableTextView, so 2132083172 has no field.
     */
    public static int CustomBottomSheetDialogTheme = 2132083173;
    public static int CustomBottomSheetStyle = 2132083174;
    public static int DefaultAppearance = 2132083188;
    public static int DefaultEditTextAppearance = 2132083189;
    public static int DefaultErrorTextAppearance = 2132083190;
    public static int DefaultHintCollapsedTextAppearance = 2132083191;
    public static int DisneyCheckbox = 2132083205;
    public static int DisneyRadioButton = 2132083206;
    /**
     * Divider and Divider_margin (2132083208, 2132083209) are separate from the lowercase divider
     * and divider_transparent further down (2132084712, 2132084713). Java names are
     * case-sensitive, so writing divider for Divider still compiles but reads a different number.
     */
    public static int Divider = 2132083208;
    public static int Divider_margin = 2132083209;
    public static int EditTextAppearance = 2132083219;
    public static int EnableNotificationsButton = 2132083220;
    public static int ErrorTextAppearance = 2132083221;
    public static int FullScreenDialogStyle = 2132083269;
    public static int HeaderImageCurve = 2132083277;
    public static int HeaderMainTextAppearance = 2132083278;
    public static int HeaderSubTextAppearance = 2132083279;
    public static int Headline = 2132083280;
    public static int HeadlineLarge = 2132083281;
    public static int HeadlineSmall = 2132083282;
    public static int HeadlineTiny = 2132083283;
    public static int HintCollapsedTextAppearance = 2132083284;
    /**
     * Declaration order is not value order here. Inspire is 2132083323, and the next field
     * declared, InspireTWDCRomanTextViewStyle, is 2132083333. The nine Inspire_ fields declared
     * after it fill 2132083324 through 2132083332, so code that assumes a later field has a larger
     * value breaks on this block.
     */
    public static int Inspire = 2132083323;
    public static int InspireTWDCRomanTextViewStyle = 2132083333;
    public static int Inspire_500 = 2132083324;
    public static int Inspire_600 = 2132083325;
    public static int Inspire_800 = 2132083326;
    public static int Inspire_Black = 2132083327;
    public static int Inspire_Black_800 = 2132083328;
    public static int Inspire_Heavy = 2132083329;
    public static int Inspire_Light = 2132083330;
    public static int Inspire_Medium = 2132083331;
    public static int Inspire_Medium_600 = 2132083332;
    /**
     * MaterialDialogSheet resumes at 2132083377, 45 above Inspire_Medium_600 (2132083332), with
     * the 44 values between them unassigned.
     */
    public static int MaterialDialogSheet = 2132083377;
    public static int MaterialDialogSheetAnimation = 2132083378;
    public static int MaterialNoActionBarTheme = 2132083379;
    public static int MaybeLaterButton = 2132083380;
    /**
     * MediumFont at 2132083427 is 47 above MaybeLaterButton (2132083380), again with nothing
     * assigned between them.
     */
    public static int MediumFont = 2132083427;
    public static int MoreDetailsButton = 2132083428;
    public static int MoreDetailsSizeChartIcon = 2132083429;
    public static int MoreDetailsSubText = 2132083430;
    public static int MoreDetailsTitle = 2132083431;
    public static int MyBagHeaderMainTextAppearance = 2132083433;
    public static int MyBagHeaderSubTextAppearance = 2132083434;
    public static int NoResultsFoundTextAppearance = 2132083440;
    public static int NoResultsTextAppearance = 2132083441;
    public static int NoResultsTitleAppearance = 2132083442;
    public static int OrderHistoryDetailTitleTextAppearance = 2132083447;
    public static int OrderHistoryItemTextAppearance = 2132083448;
    public static int OrderHistoryItemTitleCancelTextAppearance = 2132083449;
    public static int OrderHistoryItemTitleTextAppearance = 2132083450;
    public static int PersonalizationInformation = 2132083466;
    public static int PersonalizationTextInputStyle = 2132083467;
    public static int ProductBadgeTextAppearance = 2132083515;
    public static int ProductDetailInfoMessageTextAppearance = 2132083516;
    public static int ProductInfoMessageTextAppearance = 2132083517;
    public static int ProductItemNameTextAppearance = 2132083518;
    public static int ProductItemPriceTextAppearance = 2132083519;
    public static int ProductMoreDetailSubText = 2132083520;
    public static int ProductMoreDetails = 2132083521;
    public static int ProductName = 2132083522;
    public static int ProductOfferTagTextAppearance = 2132083523;
    public static int ProductPrice = 2132083524;
    public static int SearchSuggestionContent = 2132083550;
    public static int SearchSuggestionHeader = 2132083551;
    public static int SearchSuggestionMatchedContent = 2132083552;
    /**
     * This field and ShareItemButton, SplashTheme and SystemStatusActivityTheme step by two
     * (2132083615, 2132083617, 2132083619, 2132083621), so 2132083616, 2132083618 and 2132083620
     * have no field.
     */
    public static int ShapeAppearanceOverlay_Searcher = 2132083615;
    public static int ShareItemButton = 2132083617;
    public static int SplashTheme = 2132083619;
    public static int SystemStatusActivityTheme = 2132083621;
    /**
     * The six TextAppearanceBigBlack, RegularLight and SmallLight fields hold 2132084021 to
     * 2132084026, yet they are declared before TextAppearance_AppTheme_ActionBar_Title at
     * 2132083915. In the declarations an uppercase letter sorts before the underscore, while these
     * values put the underscore names first. This run continues without a break into
     * TextViewBannerTitle at 2132084027 and on to TextViewTwoUpShortTitleTablet at 2132084044.
     */
    public static int TextAppearanceBigBlack = 2132084021;
    public static int TextAppearanceBigBlack_Alert = 2132084022;
    public static int TextAppearanceBigBlack_Italic = 2132084023;
    public static int TextAppearanceRegularLight = 2132084024;
    public static int TextAppearanceRegularLight_Italic = 2132084025;
    public static int TextAppearanceSmallLight = 2132084026;
    /**
     * This sits 22 below the FontPath block, which starts at 2132083937, with the values between
     * them unassigned.
     */
    public static int TextAppearance_AppTheme_ActionBar_Title = 2132083915;
    /**
     * The 28 FontPath fields cover 2132083937 through 2132083964 with no gap, but not in
     * declaration order. Roman_FF is declared before Roman_F_Black and Roman_F_Red, yet it holds
     * 2132083956, which is above their 2132083954 and 2132083955.
     */
    public static int TextAppearance_FontPath_InspireTWDCBlack = 2132083937;
    public static int TextAppearance_FontPath_InspireTWDCHeavy = 2132083938;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_G = 2132083939;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_H = 2132083940;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_I = 2132083941;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_I_Tablet = 2132083942;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_VJ = 2132083943;
    public static int TextAppearance_FontPath_InspireTWDCHeavy_White = 2132083944;
    public static int TextAppearance_FontPath_InspireTWDCRoman = 2132083945;
    public static int TextAppearance_FontPath_InspireTWDCRoman_A = 2132083946;
    public static int TextAppearance_FontPath_InspireTWDCRoman_B = 2132083947;
    public static int TextAppearance_FontPath_InspireTWDCRoman_C = 2132083948;
    public static int TextAppearance_FontPath_InspireTWDCRoman_C_Tablet = 2132083949;
    public static int TextAppearance_FontPath_InspireTWDCRoman_D = 2132083950;
    public static int TextAppearance_FontPath_InspireTWDCRoman_E = 2132083951;
    public static int TextAppearance_FontPath_InspireTWDCRoman_EE = 2132083952;
    public static int TextAppearance_FontPath_InspireTWDCRoman_F = 2132083953;
    public static int TextAppearance_FontPath_InspireTWDCRoman_FF = 2132083956;
    public static int TextAppearance_FontPath_InspireTWDCRoman_F_Black = 2132083954;
    public static int TextAppearance_FontPath_InspireTWDCRoman_F_Red = 2132083955;
    public static int TextAppearance_FontPath_InspireTWDCRoman_H = 2132083957;
    public static int TextAppearance_FontPath_InspireTWDCRoman_J = 2132083958;
    public static int TextAppearance_FontPath_InspireTWDCRoman_J_Black = 2132083959;
    public static int TextAppearance_FontPath_InspireTWDCRoman_K = 2132083960;
    public static int TextAppearance_FontPath_InspireTWDCRoman_L = 2132083961;
    public static int TextAppearance_FontPath_InspireTWDCRoman_LL = 2132083962;
    public static int TextAppearance_FontPath_InspireTWDCRoman_M = 2132083963;
    public static int TextAppearance_FontPath_InspireTWDCRoman_N = 2132083964;
    public static int TextViewBannerTitle = 2132084027;
    public static int TextViewBlackDemiBold = 2132084028;
    public static int TextViewBlackRegular = 2132084029;
    public static int TextViewBlackSixteenSpBold = 2132084030;
    public static int TextViewBlueDemiBold = 2132084031;
    public static int TextViewModuleSubTitle = 2132084032;
    public static int TextViewModuleTitle = 2132084033;
    public static int TextViewNoResultsMessage = 2132084034;
    public static int TextViewNoResultsSuggested = 2132084035;
    public static int TextViewNoResultsSuggestedSecond = 2132084036;
    public static int TextViewNoResultsTitle = 2132084037;
    public static int TextViewProductCarousel = 2132084038;
    public static int TextViewProductPriceCarousel = 2132084039;
    public static int TextViewSuggestionHeader = 2132084040;
    public static int TextViewTwoUpShortSubtitle = 2132084041;
    public static int TextViewTwoUpShortSubtitleTablet = 2132084042;
    public static int TextViewTwoUpShortTitle = 2132084043;
    public static int TextViewTwoUpShortTitleTablet = 2132084044;
    /**
     * This is declared before Theme_AppCompat_Search_NoActionBar and Theme_Transparent but holds
     * 2132084272, larger than both of theirs (2132084067 and 2132084156). Neighbouring
     * declarations therefore do not bound each other's values.
     */
    public static int ThemeOverlay_Searcher_BottomSheetDialog = 2132084272;
    public static int Theme_AppCompat_Search_NoActionBar = 2132084067;
    public static int Theme_Transparent = 2132084156;
    public static int UpgradeTheme = 2132084274;
    public static int UrgencyLabel = 2132084275;
    /**
     * Widget_BottomNavigationView and Widget_Button_Toggle are consecutive, then
     * Widget_Searcher_BottomSheet jumps 312 to 2132084673. The WishList fields that follow hold
     * 2132084675 to 2132084677, leaving 2132084674 unused.
     */
    public static int Widget_BottomNavigationView = 2132084360;
    public static int Widget_Button_Toggle = 2132084361;
    public static int Widget_Searcher_BottomSheet = 2132084673;
    public static int WishListBadgeTextAppearance = 2132084675;
    public static int WishListButtonAppearance = 2132084676;
    public static int WishListButtonErrorAppearance = 2132084677;
    /**
     * Names starting with a lowercase letter begin here, after every name that starts with an
     * uppercase letter. Their values carry on directly from WishListButtonErrorAppearance: this
     * one is 2132084678, one above 2132084677.
     */
    public static int add_personalization_price_style = 2132084678;
    public static int add_personalization_price_style_to_add = 2132084679;
    public static int add_personalization_title_style = 2132084680;
    public static int arrow_button = 2132084681;
    /**
     * This starts at 2132084685, leaving 2132084682 to 2132084684 unused after arrow_button. The
     * bag_ run then climbs by one up to bag_promotion_title_have_promo at 2132084696, and
     * cancel_button_style skips 2132084697.
     */
    public static int bag_product_action_style = 2132084685;
    public static int bag_product_action_title = 2132084686;
    public static int bag_product_edit_action_style = 2132084687;
    public static int bag_product_remove_action_style = 2132084688;
    public static int bag_product_save_for_later_action_style = 2132084689;
    public static int bag_promo_apply_button = 2132084690;
    public static int bag_promo_input_text = 2132084691;
    public static int bag_promotion_input_see_all = 2132084692;
    public static int bag_promotion_item_description_style = 2132084693;
    public static int bag_promotion_item_title_style = 2132084694;
    public static int bag_promotion_item_view_details = 2132084695;
    public static int bag_promotion_title_have_promo = 2132084696;
    public static int cancel_button_style = 2132084698;
    public static int checkbox_round = 2132084699;
    public static int chip_button_text_style = 2132084700;
    public static int chips_activity_theme = 2132084701;
    public static int clear_all_search_terms = 2132084702;
    public static int content_review = 2132084703;
    public static int cta_bag_remove_gift_option = 2132084704;
    /**
     * This skips three values after cta_bag_remove_gift_option (2132084704 to 2132084708), and
     * divider below skips three more to 2132084712.
     */
    public static int date_of_review_style = 2132084708;
    public static int divider = 2132084712;
    public static int divider_transparent = 2132084713;
    public static int edit_product_appearance = 2132084715;
    public static int edit_product_button_style = 2132084716;
    public static int edit_product_first_text_style = 2132084717;
    public static int edit_product_second_text_style = 2132084718;
    public static int edit_text_one_line = 2132084719;
    public static int empty_bag_no_logged_user_message = 2132084720;
    public static int empty_bag_title = 2132084721;
    /**
     * This leaves 2132084722 unused after empty_bag_title. From here the values rise by exactly
     * one per field up to single_variant_title at 2132084821, a run of 99 fields.
     */
    public static int esrb_rating = 2132084723;
    public static int gift_option_subtitle = 2132084724;
    public static int gift_wrap_no_message_subtitle = 2132084725;
    public static int included_personalization_price_text_style = 2132084726;
    public static int log_in_button_welcomer_screen = 2132084727;
    public static int maintenance_subtitle = 2132084728;
    public static int maintenance_title = 2132084729;
    public static int noInternetDescriptionStyle = 2132084730;
    public static int noInternetTitleStyle = 2132084731;
    public static int notification_description = 2132084732;
    public static int notification_title = 2132084733;
    public static int number_of_reviews_total_value_style = 2132084734;
    /**
     * The camelCase orderErrorOrEmpty and orderHistoryDetail fields (2132084735 to 2132084739) are
     * declared and numbered before order_history_details_action_items (2132084740). The two
     * spellings are separate fields with separate values.
     */
    public static int orderErrorOrEmptyDescriptionTextStyle = 2132084735;
    public static int orderErrorOrEmptyTitleStyle = 2132084736;
    public static int orderHistoryDetailGenericContent = 2132084737;
    public static int orderHistoryDetailGenericSubtitleStyle = 2132084738;
    public static int orderHistoryDetailGenericTitleStyle = 2132084739;
    public static int order_history_details_action_items = 2132084740;
    public static int order_history_details_cancel_error = 2132084741;
    public static int order_history_details_split_shipment_text = 2132084742;
    public static int order_history_details_status = 2132084743;
    public static int order_history_placed_date = 2132084744;
    public static int order_summary_text = 2132084745;
    public static int order_summary_title = 2132084746;
    public static int pdp_cta_floating_button = 2132084747;
    public static int personalization_remove_button = 2132084748;
    public static int personalization_text_style = 2132084749;
    public static int popupMenu = 2132084750;
    public static int product_detail_drawer_content = 2132084751;
    public static int product_detail_drawer_title_style = 2132084752;
    public static int product_detail_item_desc_style = 2132084753;
    public static int product_detail_item_title_style = 2132084754;
    public static int product_detail_promotion_cta = 2132084755;
    public static int product_detail_promotion_desc = 2132084756;
    public static int product_detail_promotion_instruction = 2132084757;
    public static int product_messaging_item_title_style = 2132084758;
    public static int product_name_style = 2132084759;
    public static int product_op_expiration_message_title_style = 2132084760;
    public static int product_op_title_style = 2132084761;
    public static int product_quantity_label_style = 2132084762;
    public static int product_quantity_limit_style = 2132084763;
    public static int product_quantity_style = 2132084764;
    public static int product_recommendations_bag_old_price_style = 2132084765;
    public static int product_recommendations_bag_price_style = 2132084766;
    public static int product_tile_details_style = 2132084767;
    public static int product_tile_for_each_price_style = 2132084768;
    public static int product_tile_low_stock_style = 2132084769;
    public static int product_tile_move_to_bag_style = 2132084770;
    public static int product_tile_old_price_style = 2132084771;
    public static int product_tile_price_style = 2132084772;
    public static int product_tile_quantity_style = 2132084773;
    public static int product_tile_state_shipping_restriction_style = 2132084774;
    public static int product_title_style = 2132084775;
    public static int profile_account_info_title = 2132084776;
    public static int profile_info_header_subtitle = 2132084777;
    public static int profile_info_header_title = 2132084778;
    public static int profile_info_sign_in_button = 2132084779;
    public static int profile_info_sign_out_item = 2132084780;
    public static int profile_more_info_item = 2132084781;
    public static int profile_more_info_title = 2132084782;
    public static int purchase_with_purchase_divider = 2132084783;
    public static int purchase_with_purchase_item_information = 2132084784;
    public static int purchase_with_purchase_item_title = 2132084785;
    public static int purchase_with_purchase_module_subtitle = 2132084786;
    public static int purchase_with_purchase_module_title = 2132084787;
    public static int rating_style = 2132084788;
    public static int recent_search_item_name = 2132084789;
    public static int recent_search_terms_title = 2132084790;
    public static int recently_view_module_title = 2132084791;
    public static int recommendations_divider = 2132084792;
    public static int recommendations_module_title = 2132084793;
    /**
     * This (2132084794) and recommender_chip_button_text_style (2132084795) share a prefix but
     * differ in case style; they are separate fields one apart.
     */
    public static int recommenderPlpNoResultsTitle = 2132084794;
    public static int recommender_chip_button_text_style = 2132084795;
    public static int refine_button_title = 2132084796;
    public static int refine_section_title_style = 2132084797;
    public static int refinement_clear_all_style = 2132084798;
    public static int refinement_header_title_style = 2132084799;
    public static int remove_product_button_style = 2132084800;
    public static int remove_product_from_bag_style = 2132084801;
    public static int review_author_style = 2132084802;
    public static int review_average_value_style = 2132084803;
    public static int review_title = 2132084804;
    public static int reviews_title_style = 2132084805;
    public static int saves_details_style = 2132084806;
    public static int saves_text_order_summary_style = 2132084807;
    public static int search_refinement_view_style = 2132084808;
    public static int search_view_style = 2132084809;
    public static int see_results_floating_button = 2132084810;
    public static int sfl_legal_text = 2132084811;
    public static int sfl_product_item_count = 2132084812;
    public static int sfl_product_title = 2132084813;
    public static int sfl_view_more_less_style = 2132084814;
    public static int shop_tab_module_item_text_price = 2132084815;
    public static int shop_tab_module_item_text_title = 2132084816;
    public static int shop_tab_module_title = 2132084817;
    public static int show_more_chips_style = 2132084818;
    public static int sign_in_empty_bag_cta = 2132084819;
    public static int single_variant_selected_text = 2132084820;
    public static int single_variant_title = 2132084821;
    /**
     * This resumes at 2132084824 after single_variant_title, so 2132084822 and 2132084823 have no
     * field. From here the values again rise by one per field to the end of the table, 35 fields
     * in all.
     */
    public static int sort_by_button_style = 2132084824;
    public static int sort_by_text_style = 2132084825;
    public static int sort_item = 2132084826;
    public static int start_shopping_button_welcomer_screen = 2132084827;
    public static int style_gift_option_description = 2132084828;
    public static int style_gift_option_title = 2132084829;
    public static int style_recommendations_bag_product_name = 2132084830;
    public static int text_button = 2132084831;
    public static int text_view_bold = 2132084832;
    public static int text_view_button_text = 2132084833;
    public static int text_view_hint = 2132084834;
    public static int text_view_regular = 2132084835;
    public static int text_view_sub_title_ralph_error = 2132084836;
    public static int text_view_title = 2132084837;
    public static int text_view_title_ralph_error = 2132084838;
    public static int toast_messages = 2132084839;
    public static int today_savings_style = 2132084840;
    /**
     * This is the only camelCase name in this stretch. It is declared between today_savings_style
     * and top_title_image and numbered 2132084841, between their 2132084840 and 2132084842.
     */
    public static int toggleVolumeButton = 2132084841;
    public static int top_title_image = 2132084842;
    public static int total_order_summary = 2132084843;
    public static int total_savings_order_summary = 2132084844;
    public static int totals_order_title = 2132084845;
    public static int transparent_splash = 2132084846;
    public static int upgrade_button_appearance = 2132084847;
    public static int upgrade_now = 2132084848;
    public static int upgrade_now_subtitle = 2132084849;
    public static int value_fields_order_summary = 2132084850;
    public static int variant_chip_button_text_style = 2132084851;
    public static int welcome_description = 2132084852;
    public static int welcome_title = 2132084853;
    public static int wish_list_button_style = 2132084854;
    public static int wish_list_continue_shopping = 2132084855;
    public static int wish_list_divider = 2132084856;
    public static int wish_list_number_of_products = 2132084857;
    /**
     * This is the largest value in the table, 15398789 below Integer.MAX_VALUE (2147483647), so
     * adding small offsets stays in int range. Summing any two values does overflow, though:
     * AppTheme plus AppTheme is 4264165400 as a long but wraps to -30801896 as an int.
     */
    public static int wish_list_user_name = 2132084858;
}
