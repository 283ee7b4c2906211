/*
 * Supplies fixed settings for a bottom drawer through the DrawerConfig interface, with pixel sizes
 * resolved once from the given Context at construction.
 */
package app.drawer

import android.content.Context
import androidx.fragment.app.Fragment
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerStateListener
import drawer.config.DrawerConfig
import drawer.config.DrawerFactory
import drawer.config.DrawerFragmentAttrs

/**
 * context is used only while the fields initialize and is not kept. addFragment is wrapped once,
 * together with a factory-created value, into the fragment attributes returned on every call.
 */
class BottomDrawerConfig(context: Context,
                         addFragment: (Int) -> Unit,
                         private val drawerFragment: BottomDrawerStateListener?) : DrawerConfig {

    private val isDraggable = true
    private val isExpandable = true
    private var isDismissible = false

    private val dimensionOffset = context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
    private val drawerLimit = DimenResources.notification_drawer_limit
    private val maxHeightPx = resolveDimenPx(context, DimenResources.notification_drawer_height_percent)
    private val maxWidthPx = resolveWidthPx(context, DimenResources.one_hundred_width_percent)
    private val fragmentRequest = DrawerFragmentAttrs(DrawerFactory.create(), addFragment)

    override fun getMaxHeight(): Int = maxHeightPx
    override fun getMaxWidth(): Int = maxWidthPx

    /**
     * The peek height is the pixel offset of the zero dimension resource.
     */
    override fun getPeekHeight(): Int = dimensionOffset

    /**
     * Go by the fields, not the names: isPeekEnabled returns isDismissible, which is false, while
     * isFullHeight returns isDraggable and isHidden returns isExpandable, both true.
     */
    override fun isPeekEnabled(): Boolean = isDismissible
    override fun isFullHeight(): Boolean = isDraggable
    override fun isHidden(): Boolean = isExpandable

    override fun getBackgroundRes(): Int = DrawableResources.bg_rounded_corner_drawer
    override fun getShadowResId(): Int = ColorResources.drawer_background_dark_shadow

    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentRequest

    override fun getDefaultWidthPercent(): Int = drawerLimit
    override fun getBottomSheetListener(): BottomDrawerStateListener? = drawerFragment
}
