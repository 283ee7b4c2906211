/*
 * Supplies the fixed drawer settings for the first edit-options drawer in the bag. Every value is
 * computed once in init from the context and resource constants, and each getter returns the
 * stored value unchanged. The drawer cannot be dragged or peeked and starts hidden. Its fragment
 * attributes pair the factory's bagEditOptions entry with the caller's addFragment callback, which
 * receives a container id.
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
 * Configuration for drawer 1 inside of the MyBag tab
 * in case of a product with edit options
 *
 * @param context is the presenting activity
 * @param addFragment adds the fragment that will be displayed within the drawer.
 */
open class BagEditOptionsDrawerConfig(context: Context,
                                      addFragment: (containerId: Int) -> Unit) : DrawerConfig {
    private val backgroundRes: Int
    private val shadowResId: Int
    private val defaultWidthPercent: Int
    override fun isDraggable(): Boolean =
        false

    private val maxHeight: Int
    private val isFullHeight: Boolean
    private val peekHeight: Int
    private val isHidden: Boolean
    private val maxWidth: Int
    private val fragmentAttrs: DrawerFragmentAttrs
    init {
        // Full height is evaluated from isCompact() only once, here, so a later change in its
        // result does not reach this config.
        this.isFullHeight = isCompact()
        this.isHidden = true
        this.peekHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        this.maxHeight = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
        // The maximum width is resolved to pixels from the width percent resource when the config
        // is built, so it reflects the context passed in here.
        this.maxWidth = resolveWidthPx(context, DimenResources.drawer_and_dialog_width_percent)
        defaultWidthPercent = DimenResources.bag_drawers_limit
        backgroundRes = DrawableResources.bg_edit_options_drawer
        this.shadowResId = ColorResources.my_bag_edit_options_drawer_shadow_background
        this.fragmentAttrs = DrawerFragmentAttrs(DrawerFactory.bagEditOptions(), addFragment = addFragment)
    }

    override fun getBackgroundRes(): Int = backgroundRes
    override fun getShadowResId(): Int = shadowResId
    override fun getDefaultWidthPercent(): Int = defaultWidthPercent
    override fun getMaxHeight(): Int = maxHeight
    override fun isFullHeight(): Boolean = isFullHeight
    override fun getPeekHeight(): Int = peekHeight
    override fun isHidden(): Boolean = isHidden
    override fun getMaxWidth(): Int = maxWidth
    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentAttrs
    override fun isPeekEnabled(): Boolean = false
}
