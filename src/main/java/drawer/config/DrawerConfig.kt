/*
 * Defines the sizes and flags a bottom drawer reads. It gives defaults for full height, shadow,
 * width percent, dragging and compactness.
 */
package drawer.config

import android.content.Context
import app.resources.ColorResources
import app.resources.DimenResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerStateListener

/**
 * Interface for drawer configuration
 */
interface DrawerConfig {
    fun getMaxHeight(): Int
    fun getPeekHeight(): Int
    fun getMaxWidth(): Int
    fun getBackgroundRes(): Int
    fun isFullHeight(): Boolean {
        return true
    }
    fun getFragmentAttrs(): DrawerFragmentAttrs
    fun getBottomSheetListener(): BottomDrawerStateListener? = null
    fun getShadowResId(): Int {
        return ColorResources.drawer_background_shadow
    }

    fun getDefaultWidthPercent(): Int {
        return DimenResources.one_hundred_width_percent
    }

    fun isPeekEnabled(): Boolean

    fun isHidden(): Boolean

    /**
     * Reads an integer percent from resources and turns it into pixels of the device height;
     * resolveWidthPx does the same against the width.
     */
    fun resolveDimenPx(context: Context, percentRes: Int): Int {
        val percent = context.resources.getInteger(percentRes)
        return DeviceUtils2.percentHeightPx(context, percent)
    }

    fun resolveWidthPx(context: Context, percentRes: Int): Int {
        val percent = context.resources.getInteger(percentRes)
        return DeviceUtils2.percentWidthPx(context, percent)
    }

    fun isDraggable(): Boolean {
        return false
    }
    /**
     * Compact simply means not a tablet. Both drawer configs use it for their peek flags, and
     * SecondDrawerConfig also uses it for its hidden flag.
     */
    fun isCompact(): Boolean {
        return !DeviceUtils2.isTablet()
    }
}
