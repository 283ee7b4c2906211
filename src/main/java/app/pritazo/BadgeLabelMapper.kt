/*
 * Turns an optional information badge into a label text and a colour int for product lists. The
 * text is the badge's label text, or empty when there is none. The colour comes from two lookups
 * in the cached remote product-list config: the badge's label type picks an assignment key, and
 * that key picks a hex string, which is then parsed.
 */
package app.pritazo

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.utils.ColorUtil
import javax.inject.Inject

class BadgeLabelMapper @Inject constructor(
    private val remoteConfigCache: RemoteConfigurationCache
) {
    fun createLabel(badge: InformationBadge?): ProductTextLabelColor = ProductTextLabelColor(
        textLabel = resolveLabelText(badge),
        textColor = resolveLabelColor(remoteConfigCache.productListConfig(), badge)
    )

    private fun resolveLabelText(badge: InformationBadge?) = badge?.labelText.orEmpty()

    private fun resolveLabelColor(
        config: ProductListConfig?,
        badge: InformationBadge?
    ): Int {
        val colors = config?.badgeColorAssignment
        val labelType = badge?.labelType.orEmpty()
        val colorAssignment = colors?.assignments?.get(labelType)
        // If any lookup yields nothing, colorHex stays null and parseColor returns -1.
        val colorHex = colors?.colors?.get(colorAssignment)
        return parseColor(colorHex)
    }

    private fun parseColor(color: String?): Int {
        return color?.let { ColorUtil.colorHexaStringToColorInt(it) } ?: -1
    }
}
