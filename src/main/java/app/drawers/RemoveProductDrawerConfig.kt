/*
 * Configures the remove-product dialog drawer in the bag: values are fixed in init from the
 * context and resource constants and returned unchanged by the getters. Like the edit-options
 * drawers, it starts hidden, cannot be dragged or peek, and takes full height from isCompact(). It
 * uses its own background, the phone dialog width percent and the factory's removeProduct
 * fragment.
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
 * Configuration for remove product dialog drawer inside of the MyBag tab
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
class RemoveProductDrawerConfig(context: Context, addFragment: (containerId: Int) -> Unit) : DrawerConfig {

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
        this.peekHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        this.maxHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        // Width is based on the phone dialog percent resource, not the drawer and dialog percent
        // that the edit-options configs use.
        this.maxWidth = resolveWidthPx(context, DimenResources.phone_dialog_width_percent)
        // defaultWidthPercent is read as a pixel offset from the same dimension resource as the
        // heights, instead of the bag limit constant that the other bag configs use.
        this.defaultWidthPercent = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        this.backgroundRes = DrawableResources.bg_remove_product_drawer
        this.shadowResId = ColorResources.my_bag_edit_options_drawer_shadow_background
        this.fragmentAttrs = DrawerFragmentAttrs(DrawerFactory.removeProduct(), addFragment = addFragment)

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
