/*
 * Chooses a product list header: the first hero tile from the slot response when there is one,
 * otherwise a header that shows only the given default title.
 */
package checkout

import app.functional.BiTransformer
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.network.models.heroimage.HeroSlotResponse
import com.evtetec.tdstoo.network.models.heroimage.TileAssetsData
import com.evtetec.tdstoo.ui.models.productlistpage.ProductListHeaderData

class HeroHeaderMapper : BiTransformer<HeroSlotResponse?, String, ProductListHeaderData> {
    /**
     * Tablets get the main image string; all other devices get the mobile one.
     */
    private fun selectHeroImage(heroData: TileAssetsData) =
        when (DeviceUtils2.isTablet()) {
            true -> heroData.mainImageString
            else -> heroData.mobileImageString
        }

    private fun defaultHeader(defaultHeaderLabel: String): ProductListHeaderData =
        ProductListHeaderData(mainText = defaultHeaderLabel)

    fun toHeaderData(
        heroList: HeroSlotResponse?,
        defaultHeaderTitle: String
    ): ProductListHeaderData {
        // A null response, null top content, null tile list or empty list all fall through to the
        // default header.
        val heroData = heroList?.topContentResponse?.tileAssets
        return if (!heroData.isNullOrEmpty()) { //Found a header just use the first
            with(heroData.first()) {
                // Only the first tile is used, and the subtext is always set to empty.
                ProductListHeaderData(
                    mainText = title,
                    subText = "",
                    textColor = titleTextColor,
                    backgroundUrl = selectHeroImage(this)
                )
            }
        } else defaultHeader(defaultHeaderTitle)
    }

    override fun apply(heroList: HeroSlotResponse?, defaultHeaderTitle: String): ProductListHeaderData =
        toHeaderData(heroList, defaultHeaderTitle)
}
