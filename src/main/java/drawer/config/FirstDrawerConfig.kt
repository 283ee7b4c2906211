/*
 * Configures the first-level drawer by resolving every size once at construction, then returning
 * the stored values. Peek height is a fixed dimension on compact devices and a height percent on
 * tablets. Peeking is enabled only on compact devices, and the drawer is never hidden and always
 * full height.
 */
package drawer.config

import android.content.Context
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import app.ui.interaction.DeviceUtils2

/**
 * 첫 번째 레벨 드로어
 *
 * - 모바일: peekHeight = dimen_110
 * - 태블릿: peekHeight = first_drawer_peek_height_percent
 */
class FirstDrawerConfig(
    private val context: Context,
    addFragment: (Int) -> Unit
) : DrawerConfig {

    /**
     * Initializers run in declaration order, but computePeekHeight only needs the constructor's
     * context, which is already assigned by then.
     */
    private val peekHeightValue: Int = computePeekHeight()
    private val maxHeightValue: Int = resolveDimenPx(context, DimenResources.first_drawer_height_percent)
    private val maxWidthValue: Int = resolveWidthPx(context, DimenResources.first_drawer_width_percent)
    private val backgroundResValue: Int = DrawableResources.bg_pdp_first_level_drawer
    private val isFullHeightValue: Boolean = true
    private val isPeekEnabledValue: Boolean = isCompact()
    private val fragmentAttrsValue: DrawerFragmentAttrs =
        DrawerFragmentAttrs(DrawerFactory.firstDrawerFragmentId(), addFragment)

    private fun computePeekHeight(): Int {
        // On a phone isCompact is true, so the fixed dimen_110 size is used instead of the
        // percent.
        return if (isCompact()) {
            DeviceUtils2.dimenPx(DimenIds.dimen_110)
        } else {
            resolveDimenPx(context, DimenResources.first_drawer_peek_height_percent)
        }
    }

    override fun getMaxHeight(): Int = maxHeightValue

    override fun getPeekHeight(): Int = peekHeightValue

    override fun getMaxWidth(): Int = maxWidthValue

    override fun getBackgroundRes(): Int = backgroundResValue

    override fun isFullHeight(): Boolean = isFullHeightValue

    override fun isPeekEnabled(): Boolean = isPeekEnabledValue

    override fun isHidden(): Boolean = false

    override fun getFragmentAttrs(): DrawerFragmentAttrs = fragmentAttrsValue
}
