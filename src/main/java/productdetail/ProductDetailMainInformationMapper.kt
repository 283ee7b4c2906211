/*
 * Maps an OcApiProductDetail into the ProductDetailMainInformation view model for the product
 * detail header. apply returns an anonymous object whose properties read the product detail each
 * time they are accessed, so nothing is copied up front. Prices go through one ProductPriceHelper
 * in DETAIL mode, and that helper is shared by every object this mapper creates. The two click and
 * animation callbacks given to the constructor are forwarded unchanged.
 */
package productdetail

import android.content.Context
import app.functional.CategoryMapper
import app.pritazo.BadgeLabelMapper
import app.pritazo.ProductTextLabelColor
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.productdetailpage.ProductDetailMainInformation
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

/**
 * Both callbacks default to no-ops. Without a messageMapper, the info message label is always
 * null.
 */
class ProductDetailMainInformationMapper(
    private val moreDetailsClick: () -> Unit = {},
    private val completedArrowAnimation: () -> Unit = {},
    private val messageMapper: BadgeLabelMapper? = null
) : CategoryMapper<OcApiProductDetail, ProductDetailMainInformation> {
    private val priceHelper = ProductPriceHelper(ProductPriceHelper.DETAIL)

    override fun apply(productDetail: OcApiProductDetail): ProductDetailMainInformation {
        return object : ProductDetailMainInformation {

            override val productName: String
                get() = productDetail.getName()

            override val ratingCount: Int?
                get() = productDetail.ratingCount

            /**
             * Only the first badge is used. The value is null when the badge list is null or
             * empty, and the icon URL below follows the same rule.
             */
            override val badgeDescription: String?
                get() = productDetail.getProductBadges()?.firstOrNull()?.badgeText

            override val badgeIconUrl: String?
                get() = productDetail.getProductBadges()?.firstOrNull()?.getBadgeIconUrl()

            override val ratingDescription: String?
                get() = productDetail.esrbDescription

            override val ratingIconUrl: String?
                get() = productDetail.esrbImage

            override val storeRating: Float?
                get() = productDetail.averageRating

            override fun getPrice(context: Context?, setOnModel: Boolean): CharSequence? {
                return priceHelper.productListApplyPriceLogic(
                    context,
                    productDetail.getPricesOffered(),
                    setOnModel
                )
            }

            /**
             * Ignores context and setOnModel and returns the determinate price as plain text, or
             * null when no prices are offered.
             */
            override fun getToysForTotsPrice(context: Context?, setOnModel: Boolean): CharSequence? {
                return productDetail.getPricesOffered()?.determinateProductPrice()?.toString()
            }

            /**
             * Only the first product label is turned into a colored label, and only when a mapper
             * was supplied.
             */
            override val productInfoMessageDetails: ProductTextLabelColor?
                get() = if (messageMapper == null) null else productDetail.productLabels?.firstOrNull()?.let { badge ->
                    messageMapper.createLabel(badge)
                }

            /**
             * The bare name here resolves to the constructor's lambda property, not to this
             * function itself.
             */
            override fun moreDetailsClick() {
                moreDetailsClick.invoke()
            }

            override fun completedArrowAnimation() {
                completedArrowAnimation.invoke()
            }


        }
    }
}
