/*
 * Maps a nullable VariantAttribute to a SingleVariantInformation whose getters re-read the
 * attribute on every access, so nothing is cached. A null attribute, or null fields, yields empty
 * strings and an empty list. Each variant value becomes a SingleVariantValue that pairs a
 * RefinementInformation.Value with an orderable flag. When a VariantSelected is supplied, its
 * isOrderable sets the flag from the other current selections; otherwise the value's own
 * isOrderable does.
 */
package com.evtetec.tdstoo.ui.models.productdetailpage.mapper

import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantValue
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.VariantSelected
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.functional.CategoryMapper

/**
 * When an attribute's id equals this, getRefinementValue adds the variant description to each
 * value.
 */
const val GIFT_CARD_ID = "giftCardAmount"

class ProductVariantsMapper(val variantSelected: VariantSelected? = null) :
    CategoryMapper<VariantAttribute?, SingleVariantInformation> {

    override fun apply(variantAttributes: VariantAttribute?): SingleVariantInformation {
        return object : SingleVariantInformation {

            override val id: String
                get() = variantAttributes?.id.orEmpty()

            override val title: String
                get() = variantAttributes?.name.orEmpty()

            /**
             * Rebuilt on each read; id here is this object's getter, so it is empty when the
             * attribute is null.
             */
            override val values: List<SingleVariantValue>
                get() = variantAttributes?.variants?.map { variantValue ->
                    SingleVariantValue(
                        getRefinementValue(variantValue),
                        variantSelected?.isOrderable(variantValue, id) ?: variantValue.isOrderable()
                    )
                }.orEmpty()

            // Gift card amounts also carry the variant description
            private fun getRefinementValue(variantValue: IVariantValue) =
                if (id.equals(GIFT_CARD_ID)) {
                    RefinementInformation.Value(
                        variantValue.name,
                        variantValue.name,
                        variantValue.value,
                        variantValue.variantDescription
                    )
                } else {
                    // The name fills both label arguments, and the description is left out.
                    RefinementInformation.Value(
                        variantValue.name,
                        variantValue.name,
                        variantValue.value
                    )
                }

        }
    }

}
