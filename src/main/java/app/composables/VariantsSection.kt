/*
 * Renders the product-detail variant picker. The product's variant attributes are mapped into
 * selector models, and the caller's three optional callbacks are wrapped in a SizeInfoConfig. Both
 * go to MultipleVariantsSelector inside a horizontally padded column, which ends with a spacer of
 * the same size.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fragments.args.ProductDetailSection
import app.sizeinfo.SizeInfoConfig
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.bag.MultipleVariantsState
import com.evtetec.tdstoo.ui.models.productdetailpage.mapper.ProductVariantsMapper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import java.util.HashMap

/**
 * The default state is remembered across recompositions, so selections persist unless the caller
 * supplies its own MultipleVariantsState. The enabled flag is forwarded to the selector as
 * allVariantsSelected.
 */
@Composable
fun VariantsSection(
    productDetail: OcApiProductDetail,
    onFragmentTypeSelected: ((ProductDetailSection) -> Unit)? = null,
    onVariantsSelected: ((HashMap<String, RefinementInformation.Value>) -> Unit)? = null,
    onVariantsChanged: ((HashMap<String, RefinementInformation.Value>) -> Unit)? = null,
    state: MultipleVariantsState = remember { MultipleVariantsState() },
    enabled: Boolean = false
) {
    // A null attribute list becomes an empty list, and a new mapper instance is created for each
    // attribute.
    val attributes = productDetail.getVariantAttributes()?.map { ProductVariantsMapper().apply(it) } ?: emptyList()
    // Each callback is reached through a safe call inside a lambda, so a null callback turns the
    // event into a no-op.
    val sizeInfoConfig = SizeInfoConfig(
        hasSizeInfo = productDetail.hasSizeInfo(),
        onDetailsClick = { onFragmentTypeSelected?.invoke(it) },
        variantSelectedListener = { onVariantsSelected?.invoke(it) },
        allVariantsSelected = { onVariantsChanged?.invoke(it) }
    )
    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.medium16
        )
    ) {
        MultipleVariantsSelector(
            variantSelectedList = productDetail.getVariants(),
            variantInformationList = attributes,
            sizeInfoConfig = sizeInfoConfig,
            state = state,
            allVariantsSelected = enabled
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
    }
}
