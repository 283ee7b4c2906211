/*
 * Holds an int array of attribute ids for each custom view attribute set, plus int constants
 * naming positions in those arrays. Each Name_attr constant is the index of its attribute in the
 * Name array, so code that reads styled values by index gets that attribute's value. An array and
 * its index constants must be changed together, or reads will land on the wrong attribute.
 */
package app.resources;

public abstract class StyleableIds {
    /**
     * Index constants follow their array and run from 0 to length - 1; ChipButton has three
     * entries, so chip_style, chip_title and chip_type are 0, 1 and 2.
     */
    public static int[] ChipButton = { 2130969048,
            2130969049,
            2130969050 };
    public static int ChipButton_chip_style = 0;
    public static int ChipButton_chip_title = 1;
    public static int ChipButton_chip_type = 2;
    public static int[] CustomRatingBar = { 2130969402,
            2130969823,
            2130970551 };
    public static int CustomRatingBar_filledDrawable = 0;
    public static int CustomRatingBar_maxRating = 1;
    public static int CustomRatingBar_unfilledDrawable = 2;
    public static int[] DisneyImageAndTextView = { 2130969583,
            2130970449 };
    public static int DisneyImageAndTextView_item_spacing = 0;
    public static int DisneyImageAndTextView_text_styling = 1;
    public static int[] FranchiseListView = { 2130969975 };
    public static int FranchiseListView_multi_select = 0;
    /**
     * The first entry here is also the only entry of ShopDisneyFloatingInputEditText, and both
     * arrays name it android_inputType at index 0.
     */
    public static int[] MaskedEditText = { 16843296,
            2130969010,
            2130969755,
            2130969756 };
    public static int MaskedEditText_android_inputType = 0;
    public static int MaskedEditText_char_representation = 1;
    public static int MaskedEditText_mask = 2;
    public static int MaskedEditText_mask_fill = 3;
    /**
     * Single-entry array, so Modules_is_flipped is index 0.
     */
    public static int[] Modules = { 2130969552 };
    public static int Modules_is_flipped = 0;
    public static int[] PromotionBanner = { 2130969702,
            2130970316,
            2130970484 };
    public static int PromotionBanner_link_offer = 0;
    public static int PromotionBanner_subtitle = 1;
    public static int PromotionBanner_title = 2;
    public static int[] RefineButton = { 2130970139,
            2130970140 };
    public static int RefineButton_refineButton_icon = 0;
    public static int RefineButton_refine_button_title = 1;
    public static int[] SAFragment = { 2130969550,
            2130970071,
            2130970215,
            2130970383 };
    public static int SAFragment_isParentalGateEnabled = 0;
    public static int SAFragment_placementID = 1;
    public static int SAFragment_showInstantly = 2;
    public static int SAFragment_testMode = 3;
    public static int[] SAVideoFragment = { 2130970072 };
    public static int SAVideoFragment_playInstantly = 0;
    /**
     * Eight ids, indexed 0 to 7 by the ShopDisneyFloatingInput_ constants, which are declared
     * after the two related arrays below rather than directly after this one.
     */
    public static int[] ShopDisneyFloatingInput = { 2130968947,
            2130969334,
            2130969359,
            2130969496,
            2130969498,
            2130969499,
            2130969750,
            2130970386 };
    /**
     * Single-entry array, so its one index constant is 0.
     */
    public static int[] ShopDisneyFloatingInputEditText = { 16843296 };
    public static int ShopDisneyFloatingInputEditText_android_inputType = 0;
    public static int[] ShopDisneyFloatingInputSpinner = { 2130970264 };
    public static int ShopDisneyFloatingInputSpinner_spinner_type = 0;
    public static int ShopDisneyFloatingInput_bottomBorderColor = 0;
    public static int ShopDisneyFloatingInput_enabled = 1;
    public static int ShopDisneyFloatingInput_errorTextAppearance = 2;
    public static int ShopDisneyFloatingInput_hint = 3;
    public static int ShopDisneyFloatingInput_hintCollapsedAppearance = 4;
    public static int ShopDisneyFloatingInput_hintColor = 5;
    public static int ShopDisneyFloatingInput_mandatory = 6;
    public static int ShopDisneyFloatingInput_textAppearance = 7;
    /**
     * Eight entries indexed 0 to 7; StoreRatingBar_stars, at 7, selects the last id.
     */
    public static int[] StoreRatingBar = { 2130969480,
            2130969824,
            2130970000,
            2130970278,
            2130970279,
            2130970280,
            2130970281,
            2130970282 };
    public static int StoreRatingBar_halfStars = 0;
    public static int StoreRatingBar_maxStars = 1;
    public static int StoreRatingBar_onlyForDisplay = 2;
    public static int StoreRatingBar_starHalf = 3;
    public static int StoreRatingBar_starOff = 4;
    public static int StoreRatingBar_starOn = 5;
    public static int StoreRatingBar_starPadding = 6;
    public static int StoreRatingBar_stars = 7;
    /**
     * Seven entries, so the indices stop at 6 with shipping_discounts.
     */
    public static int[] TotalsView = { 2130969280,
            2130969333,
            2130969364,
            2130970002,
            2130970122,
            2130970202,
            2130970203 };
    public static int TotalsView_discount_total = 0;
    public static int TotalsView_enable_subtotals = 1;
    public static int TotalsView_estimated_taxes = 2;
    public static int TotalsView_order_total = 3;
    public static int TotalsView_purchase_subtotal = 4;
    public static int TotalsView_shipping_and_handling = 5;
    public static int TotalsView_shipping_discounts = 6;
    /**
     * Three entries indexed 0 to 2, ending with error_title.
     */
    public static int[] WishListErrorView = { 2130969361,
            2130969362,
            2130969363 };
    public static int WishListErrorView_error_button_text = 0;
    public static int WishListErrorView_error_subtitle = 1;
    public static int WishListErrorView_error_title = 2;
}
