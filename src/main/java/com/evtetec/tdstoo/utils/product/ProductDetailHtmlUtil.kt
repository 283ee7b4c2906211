/*
 * Assembles HTML snippets for a product detail screen from an OcApiProductDetail.
 * composeDetailInfo trims most text fields and appends flavor, short description, a titled
 * long-description section, a titled specifications section with the item number, and a titled
 * warning, skipping each part whose text is empty. composeShippingInfo and
 * composePersonalizationInfo build separate strings. The Context is used only to look up section
 * titles; when it is null, each title is an empty string that is still wrapped in the title tags.
 */
package com.evtetec.tdstoo.utils.product

import android.content.Context
import app.extensions.protocolRelativeToHttps
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

class ProductDetailHtmlUtil {

    /**
     * These are pieces of markup: the item-number line joins them into a gray italic span, and
     * HANDLING_CHARGE_TEMPORARY_REGEX matches a literal space, dollar sign, zero and space.
     */
    companion object {
        const val ITALIC_OPEN = "<i>"
        const val ITALIC_CLOSE = "</i>"
        const val TITLE_OPEN = "<big><big><strong>"
        const val TITLE_CLOSE = "</strong></big></big>"
        const val SPAN_STYLE_COLOR = "span style=\"color:"
        const val GRAY_COLOR = "gray"
        const val CLOSED_SPAN = "</span>"
        const val MORE_THAN = ">"
        const val LESS_THAN = "<"
        const val SEMI_COLON = ";\""
        const val ITEM_NUMBER_TEXT = "Item No. "
        const val HANDLING_CHARGE_TEMPORARY_REGEX = " \\$0 "
    }

    /**
     * Wraps a title in two big tags and a strong tag.
     */
    private fun applySectionTitleStyle(title: String) = TITLE_OPEN + title + TITLE_CLOSE

    fun composeDetailInfo(productDetail: OcApiProductDetail, context: Context?): String {
        val builder = StringBuilder()

        val flavor = productDetail.flavor
        val shortDescription = productDetail.shortDescription.trim()
        val longDescription = productDetail.longDescription.trim()
        val specifications = productDetail.specifications.trim()
        val bareNecessities = productDetail.extendedDescription.trim()
        val warningMessage = productDetail.warningMessage?.trim()
        val productId = productDetail.getId()

        appendFlavor(flavor, builder)
        appendShortDescription(shortDescription, builder)
        appendMagicDetailsSection(longDescription, builder, context)
        appendBareNecessitiesSection(specifications, bareNecessities, builder, context, productId)
        appendWarningMessageSection(warningMessage, builder, context)

        return builder.toString()
    }

    /**
     * Returns an empty string when productPersonalization is null; otherwise it returns the
     * message and disclaimer separated by a newline.
     */
    fun composePersonalizationInfo(productDetail: OcApiProductDetail): String {
        val productPersonalization = productDetail.productPersonalization
        val builder = StringBuilder()
        productPersonalization?.let {
            builder.append(it.message)
            builder.append("\n")
            builder.append(it.disclaimer)
        }
        return builder.toString()
    }

    fun composeShippingInfo(productDetail: OcApiProductDetail): String {
        val builder = StringBuilder()

        val handlingCharge = productDetail.handlingCharge
        val handlingChargeText = getHandlingCharge(handlingCharge)
        val shippingMessage = productDetail.shippingMessage

        // Two line breaks follow the handling charge only when one is shown. With an empty charge,
        // only the shipping message is returned, or an empty string if that is null too.
        if (handlingChargeText.isNotEmpty()) {
            builder.append(handlingChargeText)
            builder.append("<br>")
            builder.append("<br>")
        }

        if (shippingMessage != null) {
            builder.append(shippingMessage)
        }

        return builder.toString()
    }

    private fun appendFlavor(flavor: String?, content: StringBuilder) {
        if (!flavor.isNullOrEmpty()) {
            // flavor is the only field that is not trimmed, and protocolRelativeToHttps is applied
            // to it before it is appended.
            content.append(flavor.protocolRelativeToHttps())
            content.append("<br><br>")
        }
    }

    private fun appendShortDescription(shortDescription: String, content: StringBuilder) {
        if (shortDescription.isNotEmpty()) {
            content.append(shortDescription)
            content.append("<br><br>")
        }
    }

    private fun appendMagicDetailsSection(longDescription: String, content: StringBuilder, context: Context?) {
        if (longDescription.isNotEmpty()) {
            val magicTitle = context?.getString(StringResources.magic_section_title)
            content
                    .append(applySectionTitleStyle(magicTitle ?: ""))
                    .append("<br>")
                    .append(longDescription)
                    .append("<br><br>")
        }
    }

    private fun appendBareNecessitiesSection(specifications: String,
                                             extendedDescription: String,
                                             content: StringBuilder,
                                             context: Context?,
                                             productId: String) {
        if (specifications.isNotEmpty() || extendedDescription.isNotEmpty()) {
            val necessitiesTitle = context?.getString(StringResources.necessities_section_title)

            content.append(applySectionTitleStyle(necessitiesTitle ?: ""))
            content.append("<br>")

            if (specifications.isNotEmpty()) {
                content.append(specifications)
                content.append("<br>")
            }

            if (extendedDescription.isNotEmpty()) {
                content.append(extendedDescription)
                content.append("<br>")
            }
        }

        // The item-number line, shaped like <span style="color:gray;"><i>Item No. 123</i></span>,
        // is appended whenever productId is non-empty, even if both text fields are empty and no
        // section title was written.
        if (productId.isNotEmpty()) {
            content.append(LESS_THAN)
                    .append(SPAN_STYLE_COLOR)
                    .append(GRAY_COLOR)
                    .append(SEMI_COLON)
                    .append(MORE_THAN)
                    .append(ITALIC_OPEN)
                    .append(ITEM_NUMBER_TEXT)
                    .append(productId)
                    .append(ITALIC_CLOSE)
                    .append(CLOSED_SPAN)
                    .append("<br>")
        }

        // These are appended unconditionally, so composeDetailInfo always contains a newline and
        // two breaks, even for an empty product.
        content.append("\n")
        content.append("<br><br>")
    }

    private fun appendWarningMessageSection(warningMessage: String?,
                                            content: StringBuilder,
                                            context: Context?) {
        if (!warningMessage.isNullOrEmpty()) {
            val warningTitle = context?.getString(StringResources.warning_section_title)

            // No break separates the warning title from the message, unlike the other sections.
            content.append(applySectionTitleStyle(warningTitle ?: ""))
            content.append(warningMessage)
        }
    }

    /**
     * Blanks the charge when it contains " $0 " anywhere. For example, "Fee: $0 today" becomes
     * empty, while "Fee: $0.50" is kept because a space must follow the zero.
     */
    private fun getHandlingCharge(handlingCharge: String): String {
        val isTemporaryHandlingCharge = handlingCharge.contains(Regex(HANDLING_CHARGE_TEMPORARY_REGEX))
        return if (isTemporaryHandlingCharge) {
            ""
        } else {
            handlingCharge
        }
    }
}
