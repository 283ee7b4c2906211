package app.drawers

import android.content.Context
import androidx.fragment.app.FragmentManager
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * Configuration for drawer inside of the MyBag tab
 * in case of a product with edit options
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class BagEditOptionsTabletDrawerConfig(context: Context,
                                addFragment: (containerId: Int) -> Unit) : BagEditOptionsDrawerConfig(context, addFragment) {

    /**
     * Only the fragment changes. Sizes, background, shadow and the hidden start are all inherited
     * from BagEditOptionsDrawerConfig.
     */
    private val tabletFragmentAttrs: DrawerFragmentAttrs = DrawerFragmentAttrs(DrawerFactory.bagEditOptionsTablet(), addFragment)
    override fun getFragmentAttrs(): DrawerFragmentAttrs = tabletFragmentAttrs

}
