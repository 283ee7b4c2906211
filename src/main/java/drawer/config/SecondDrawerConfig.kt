/*
 * Configures the second-level drawer with sizes resolved once at construction: its peek height
 * comes from a dimension resource, and its height and width come from percent resources. It is not
 * full height, and on compact devices it both allows peeking and starts hidden.
 */
package drawer.config

import android.content.Context
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources

/**
 * 두 번째 레벨 드로어
 *
 * - peekHeight = zero_dimen
 * - maxHeight = second_drawer_height_percent
 * - maxWidth = second_drawer_width_percent
 */
class SecondDrawerConfig(
    context: Context,
    addFragment: (Int) -> Unit
) : DrawerConfig {

    /**
     * getDimensionPixelOffset truncates the dimension to a whole pixel count.
     */
    private val peekHeightValue: Int =
        context.resources.getDimensionPixelOffset(DimenIds.zero_dimen)
    private val maxHeightValue: Int = resolveDimenPx(context, DimenResources.second_drawer_height_percent)
    private val maxWidthValue: Int = resolveWidthPx(context, DimenResources.second_drawer_width_percent)
    private val backgroundResValue: Int = DrawableResources.bg_pdp_second_level_drawer
    private val isFullHeightValue: Boolean = false
    private val isPeekEnabledValue: Boolean = isCompact()
    /**
     * Hidden and peek-enabled share one source, so on tablets the drawer is neither hidden nor
     * peekable.
     */
    private val isHiddenValue: Boolean =isCompact()
    private val fragmentAttrsValue: DrawerFragmentAttrs =
        DrawerFragmentAttrs(DrawerFactory.secondDrawerFragmentId(), addFragment)

    override fun getMaxHeight(): Int = maxHeightValue

    override fun getPeekHeight(): Int = peekHeightValue

    override fun getMaxWidth(): Int = maxWidthValue

    override fun getBackgroundRes(): Int = backgroundResValue

    override fun isFullHeight(): Boolean = isFullHeightValue

    override fun isPeekEnabled(): Boolean = isPeekEnabledValue

    override fun isHidden(): Boolean = isHiddenValue

    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentAttrsValue
}
