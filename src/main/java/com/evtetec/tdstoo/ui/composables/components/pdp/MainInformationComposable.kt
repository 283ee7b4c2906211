package com.evtetec.tdstoo.ui.composables.components.pdp

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail
import com.evtetec.tdstoo.ui.models.productdetailpage.ProductDetailMainInformation
import app.composables.MainInformationContent
import app.composables.MainInformationCondensedContent
import javax.inject.Inject

/**
 * Main information box for product details.
 *
 * Full product details are shown with [MainInformation]; when only a basic product is set,
 * the condensed content is shown instead, see [MainInformationCondensedContent].
 *
 * @param context Context.
 * @param attrs Attributes.
 * @param defStyleAttr Default style for XML attributes.
 * @see [MainInformationCondensedContent]
 * @see [MainInformation]
 */
class MainInformationComposable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Field injection runs at construction, before the view is attached and Content is first
     * composed.
     */
    init {
        AndroidApplication.applicationComponent.inject(this)
    }

    /** Environment configuration object which allows access to app environment values. */
    lateinit var environmentConfiguration: EnvironmentConfiguration
        @Inject set

    // State read by Content; full details take precedence over the basic product.
    private var productDetailsMain: ProductDetailMainInformation? by mutableStateOf(null)
    private var basicProductDetail: BasicProductDetail? by mutableStateOf(null)
    /**
     * showBasicProduct leaves this callback as it was; it is only passed on while full details are
     * shown.
     */
    private var onRatingsClickCallback: (() -> Unit)? by mutableStateOf(null)

    /**
     * Shows the full product details when set, otherwise the condensed content of the basic product.
     */
    @Composable
    override fun Content() {
        // Guards the lateinit read, so Content passes an empty host instead of throwing
        // UninitializedPropertyAccessException when injection has not set the configuration.
        val reviewsHost =
            if (::environmentConfiguration.isInitialized) environmentConfiguration.reviewsHost() else ""
        productDetailsMain?.let { prodDetails ->
            MainInformationContent(
                productDetails = prodDetails,
                ratingName = reviewsHost,
                onRatingClick = onRatingsClickCallback
            )
        } ?: run {
            // When neither product is set, nothing is drawn.
            basicProductDetail?.let { basicProduct ->
                MainInformationCondensedContent(
                    basicProduct = basicProduct
                )
            }
        }
    }

    /**
     * Shows all product details.
     *
     * @param productItemDetailsMain Product information.
     * @param onRatingsClick Callback triggered after a user taps on the ratings.
     */
    fun showProductDetails(productItemDetailsMain: ProductDetailMainInformation, onRatingsClick: (() -> Unit)?) {
        productDetailsMain = productItemDetailsMain
        basicProductDetail = null
        onRatingsClickCallback = onRatingsClick
    }

    /**
     * Uses a product and displays only a condensed structure with product information.
     *
     * @param basicProduct Product information.
     */
    fun showBasicProduct(basicProduct: BasicProductDetail) {
        basicProductDetail = basicProduct
        // Clearing the full details is required: they take precedence in Content and would
        // otherwise keep hiding the basic product.
        productDetailsMain = null
    }
}
