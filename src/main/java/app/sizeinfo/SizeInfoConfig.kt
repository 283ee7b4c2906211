/*
 * Holds size-info settings for a product page: a flag, a detail-click handler, an
 * all-variants-selected handler, and a mutable listener and selection map that default to a no-op
 * and null.
 */
package app.sizeinfo

import app.fragments.args.ProductDetailSection
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import java.util.HashMap

data class SizeInfoConfig(
    val hasSizeInfo: Boolean,
    val onDetailsClick: (ProductDetailSection) -> Unit,
    val allVariantsSelected: (HashMap<String, RefinementInformation.Value>) -> Unit,
    var variantSelectedListener: ((HashMap<String, RefinementInformation.Value>) -> Unit) = { _ -> },
    var variantSelectedList: HashMap<String, RefinementInformation.Value>? = null
)
