/*
 * Supplies fixed drawer values through the DrawerConfig getters: a peek height and max height from
 * the same hundred-percent dimension, a width from a forty-five percent dimension, a background
 * drawable, a dim color, and fragment attributes that pair a factory-made fragment id with the
 * supplied addFragment callback. Each value is set once at construction and is never reassigned
 * afterward.
 */
package drawer

import android.content.Context
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.DrawableResources
import drawer.config.DrawerConfig
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * Drawer configuration object used when showing a drawer-styled fragment.
 */
class DrawerSettings(
    context: Context,
    addFragment: (Int) -> Unit
) : DrawerConfig {

    // Height percentage of screen
    private var peekHeight: Int =
        resolveDimenPx(context, DimenResources.one_hundred_height_percent)

    // Height ceiling percentage
    private var maxHeight: Int =
        resolveDimenPx(context, DimenResources.one_hundred_height_percent)

    // Width percentage of screen
    private var maxWidth: Int =
        resolveWidthPx(context, DimenResources.forty_five_percent)

    // Background resource
    private var backgroundRes: Int = DrawableResources.bg_pdp_first_level_drawer

    /**
     * Returned by isHidden, so true here reports the drawer as hideable.
     */
    private var hideable: Boolean = true

    /**
     * Peek stays off, so getPeekHeight has a value but isPeekEnabled returns false.
     */
    private var peek: Boolean = false

    // Background dim color
    private var dim: Int = ColorResources.drawer_background_dark_shadow

    // Drawer contents
    private var drawerFragmentAttrs = DrawerFragmentAttrs(
        DrawerFactory.fragmentId(),
        addFragment
    )

    override fun getShadowResId() = dim

    override fun getFragmentAttrs(): DrawerFragmentAttrs = drawerFragmentAttrs

    override fun getBackgroundRes() = backgroundRes

    override fun isPeekEnabled() = peek

    override fun getMaxHeight() = maxHeight

    override fun getMaxWidth() = maxWidth

    override fun getPeekHeight() = peekHeight

    override fun isHidden() = hideable

}
