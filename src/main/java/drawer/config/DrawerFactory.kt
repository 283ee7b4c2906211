package drawer.config

import android.view.View

/**
 * Hands out the view ids of drawer fragment containers. Every call gives a new id, so each drawer
 * config gets a container of its own and fragments of two drawers never share one.
 */
object DrawerFactory {

    @JvmStatic
    fun create(): Int = View.generateViewId()

    @JvmStatic
    fun fragmentId(): Int = create()

    @JvmStatic
    fun firstDrawerFragmentId(): Int = create()

    @JvmStatic
    fun secondDrawerFragmentId(): Int = create()

    @JvmStatic
    fun bagEditOptions(): Int = create()

    @JvmStatic
    fun bagEditOptionsTablet(): Int = create()

    @JvmStatic
    fun bagEditOptionsSecondary(): Int = create()

    @JvmStatic
    fun myBagTotals(): Int = create()

    @JvmStatic
    fun removeProduct(): Int = create()
}
