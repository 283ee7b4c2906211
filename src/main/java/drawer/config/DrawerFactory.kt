package drawer.config

import android.view.View

/**
 * Hands out the view ids of drawer fragment containers. Every call gives a new id, so each drawer
 * config gets a container of its own and fragments of two drawers never share one.
 */
object DrawerFactory {

    /**
     * The one container of the wish list's edit-options drawer: its drawer config
     * (bagEditOptionsTablet) and the fragment placed into it both use this id.
     */
    @JvmStatic
    val drawerContainerId: Int = create()

    @JvmStatic
    fun create(): Int = View.generateViewId()

    /**
     * The first (bag) drawer's container: its drawer config and the edit options drawer placed in
     * it (EditProductFragment tells the bag's drawer from the others by it) use this id.
     */
    @JvmField
    val FIRST_DRAWER: Int = create()

    /**
     * The one container of the product detail's second drawer: the reviews host gives its view
     * this id, and the reviews, write-review, review-details and photo-gallery fragments replace
     * one another in it.
     */
    private val productDetailContainerId: Int = create()

    @JvmStatic
    fun getFragmentContainerId(): Int = productDetailContainerId

    @JvmStatic
    fun fragmentId(): Int = create()

    @JvmStatic
    fun firstDrawerFragmentId(): Int = FIRST_DRAWER

    @JvmStatic
    fun secondDrawerFragmentId(): Int = create()

    @JvmStatic
    fun bagEditOptions(): Int = create()

    @JvmStatic
    fun bagEditOptionsTablet(): Int = drawerContainerId

    @JvmStatic
    fun bagEditOptionsSecondary(): Int = create()

    @JvmStatic
    fun myBagTotals(): Int = create()

    @JvmStatic
    fun removeProduct(): Int = create()
}
