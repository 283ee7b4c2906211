/*
 * Builds the fragment for a bottom drawer from a DrawerFragmentType and wires its close action
 * back to the owner. Each type maps to one drawer class, which is set up through its own init call
 * with the height in dp and the drawer widget. CURRENT_PROMOS, PROMO_DETAIL, SAVINGS_DETAIL,
 * SHIPPING_NOTE and every unlisted type produce a SavingsDrawer, which also receives the type.
 * Only EDIT_OPTIONS uses the edit-option arguments and the information-drawer callback.
 */
package app.bottomdrawer

import editoptions.EditOptionsListener
import fragments.ProductDetailListener
import app.live.observers.EditProductFragment
import app.mybag.drawer.BaseDrawerFragment
import app.mybag.drawer.EditProductDrawer
import app.mybag.drawer.SavingsDrawer
import app.mybag.drawer.SizeChartFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import gifting.GiftOptionsFragment

/**
 * onBackDrawer runs when any drawer built here closes. onInformationDrawerOpen is passed only to
 * the edit-product fragment.
 */
class BottomDrawerNavigator(
    private val onBackDrawer: () -> Unit,
    private val onInformationDrawerOpen: (additionalInfo: Any?) -> Unit
) {

    /**
     * The last four parameters are read only in the EDIT_OPTIONS branch and are passed to
     * configure unchanged, nulls included. Every other type ignores them.
     */
    fun createDrawerFragment(
        fragmentType: DrawerFragmentType,
        fragmentHeightDp: Int,
        bottomDrawerWidget: BaseBottomDrawer,
        // Edit options specific parameters
        editOptionsListener: EditOptionsListener? = null,
        productCode: String? = null,
        isFromSaveForLater: Boolean = false,
        callback: ProductDetailListener? = null
    ): BaseDrawerFragment {

        // Example: SHIPPING_NOTE gives a SavingsDrawer set up with SHIPPING_NOTE. That is the same
        // class as the savings types, with only the type argument differing.
        val drawerFragment = when (fragmentType) {

            DrawerFragmentType.CURRENT_PROMOS -> {
                SavingsDrawer().apply {
                    initWithFragmentType(fragmentType, fragmentHeightDp, bottomDrawerWidget)
                }
            }

            DrawerFragmentType.PROMO_DETAIL -> {
                SavingsDrawer().apply {
                    initWithFragmentType(fragmentType, fragmentHeightDp, bottomDrawerWidget)
                }
            }

            DrawerFragmentType.GIFTING_OPTIONS -> {
                GiftOptionsFragment().apply {
                    attachDrawer(fragmentHeightDp, bottomDrawerWidget)
                }
            }

            DrawerFragmentType.EDIT_OPTIONS -> {
                EditProductFragment().apply {
                    configure(
                        fragmentHeightDp,
                        bottomDrawerWidget,
                        editOptionsListener,
                        onInformationDrawerOpen,
                        productCode,
                        isFromSaveForLater,
                        callback
                    )
                }
            }

            DrawerFragmentType.SAVINGS_DETAIL -> {
                SavingsDrawer().apply {
                    initWithFragmentType(fragmentType, fragmentHeightDp, bottomDrawerWidget)
                }
            }
            // Both removal types build an EditProductDrawer and pass the type as the third
            // argument of initWithArgs.
            DrawerFragmentType.REMOVE_PRODUCT_BAG,
            DrawerFragmentType.REMOVE_PRODUCT_SFL-> {
                EditProductDrawer().apply {
                    initWithArgs(fragmentHeightDp, bottomDrawerWidget, fragmentType)
                }
            }
            DrawerFragmentType.SHIPPING_NOTE -> {
                SavingsDrawer().apply {
                    initWithFragmentType(fragmentType, fragmentHeightDp, bottomDrawerWidget)
                }
            }
            DrawerFragmentType.SIZE_FRAGMENT -> {
                SizeChartFragment().apply {
                    attachDrawer(fragmentHeightDp, bottomDrawerWidget)
                }
            }
            else -> {
                // Default fragment
                SavingsDrawer().apply {
                    // Any type not matched above ends up here as a SavingsDrawer, because the else
                    // branch catches it.
                    initWithFragmentType(fragmentType, fragmentHeightDp, bottomDrawerWidget)
                }
            }
        }

        // This is set after the when for every branch, so each drawer's close calls onBackDrawer.
        // None of the init calls above can count on onCloseAction being set yet.
        drawerFragment.onCloseAction = {
            onBackDrawer()
        }

        return drawerFragment
    }
}
