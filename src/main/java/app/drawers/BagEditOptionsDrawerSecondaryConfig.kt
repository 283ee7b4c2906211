/*
 * Holds the settings for a second edit-options drawer in the bag and builds them the same way as
 * the first: every value is fixed in init and returned unchanged by its getter. It differs from
 * BagEditOptionsDrawerConfig only in its fragment attributes, which use the factory's
 * bagEditOptionsSecondary entry. So both drawers share background, shadow and width, and both are
 * hidden at start, non-draggable and non-peeking.
 */
package app.drawers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import drawer.config.DrawerConfig
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * Configuration for drawer 2 inside of the MyBag tab
 * in case of a product with edit options
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class BagEditOptionsDrawerSecondaryConfig(context: Context,
                                          addFragment: (containerId: Int) -> Unit) : DrawerConfig {
    private val backgroundRes: Int
    private val shadowResId: Int
    private val defaultWidthPercent: Int
    override fun isDraggable(): Boolean =
        false

    private val maxHeight: Int
    private val maxWidth: Int
    private val isFullHeight: Boolean
    private val peekHeight: Int
    private val isHidden: Boolean
    private val fragmentAttrs: DrawerFragmentAttrs
    init {
        this.isFullHeight = isCompact()
        this.isHidden = true
        // Peek and maximum heights both come from the same dimension resource as pixel offsets,
        // and peeking is disabled.
        this.peekHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        this.maxHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        this.maxWidth = resolveWidthPx(context, DimenResources.drawer_and_dialog_width_percent)
        this.defaultWidthPercent = DimenResources.bag_drawers_limit
        this.backgroundRes = DrawableResources.bg_edit_options_drawer
        this.shadowResId = ColorResources.my_bag_edit_options_drawer_shadow_background
        // addFragment is stored in the attributes unchanged, so the caller decides how the
        // fragment is added to the container id it is given.
        this.fragmentAttrs = DrawerFragmentAttrs(DrawerFactory.bagEditOptionsSecondary(), addFragment = addFragment)
    }

    override fun getBackgroundRes(): Int = backgroundRes
    override fun getShadowResId(): Int = shadowResId
    override fun getDefaultWidthPercent(): Int = defaultWidthPercent
    override fun getMaxHeight(): Int = maxHeight
    override fun getMaxWidth(): Int = maxWidth
    override fun isFullHeight(): Boolean = isFullHeight
    override fun getPeekHeight(): Int = peekHeight
    override fun isHidden(): Boolean = isHidden
    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentAttrs
    override fun isPeekEnabled(): Boolean = false
}
