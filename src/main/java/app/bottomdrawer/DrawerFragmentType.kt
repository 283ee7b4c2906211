package app.bottomdrawer

/**
 * Which content a bag or product drawer shows; the drawer navigator builds the fragment for it.
 */
enum class DrawerFragmentType {
    CURRENT_PROMOS,
    EDIT_OPTIONS,
    FREE_SHIPPING_PROMO_DETAIL,
    GIFTING_OPTIONS,
    PRODUCT_ITEM,
    PROMO_DETAIL,
    REMOVE_PRODUCT_BAG,
    REMOVE_PRODUCT_SFL,
    SAVE_FOR_LATER_ITEM,
    SAVINGS_DETAIL,
    SHIPPING_NOTE,
    SIZE_FRAGMENT
}
