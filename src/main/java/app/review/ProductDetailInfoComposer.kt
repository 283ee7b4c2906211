/*
 * Builds the text for a product detail section: formatTitle picks a builder by section, and each
 * builder delegates to a newly created ProductDetailHtmlUtil. Only the detail, shipping and
 * personalization sections produce text. Any other section, including null, yields an empty
 * string.
 */
package app.review

import android.content.Context
import app.fragments.args.ProductDetailSection
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.utils.product.ProductDetailHtmlUtil

class ProductDetailInfoComposer : ProductTitleFormatter {


    private fun resolvePersonalizationInfo(
        productDetail: OcApiProductDetail,
        customText: String?
    ): String {
        // Caller-supplied customText wins whenever it is non-null, even when it is empty. Only
        // null falls back to text composed from productDetail.
        return customText ?: ProductDetailHtmlUtil().composePersonalizationInfo(productDetail)
    }

    private fun buildDetailInfo(productDetail: OcApiProductDetail, context: Context?): String {
        return ProductDetailHtmlUtil().composeDetailInfo(productDetail, context)
    }

    private fun buildShippingInfo(productDetail: OcApiProductDetail): String {
        return ProductDetailHtmlUtil().composeShippingInfo(productDetail)
    }

    override fun formatTitle(
        sectionType: ProductDetailSection?,
        productDetail: OcApiProductDetail,
        customText: String?,
        context: Context?
    ): String {
        return when (sectionType) {
            ProductDetailSection.PRODUCT_DETAIL -> buildDetailInfo(productDetail, context)
            ProductDetailSection.SHIPPING_DETAIL -> buildShippingInfo(productDetail)
            ProductDetailSection.PERSONALIZATION_DETAIL -> resolvePersonalizationInfo(productDetail, customText)
            else -> ""
        }
    }
}
