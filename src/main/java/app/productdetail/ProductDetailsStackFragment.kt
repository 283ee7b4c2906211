/*
 * Hosts a Compose screen that draws the product detail stack, rebuilding it each time the view
 * model's loading state delivers a product detail. The host must call setValidationCallbacks
 * before content is drawn, because the variant state it supplies is read while composing. A
 * validation round begins in onPersonalizationRequested, which tells the composed personalization
 * section to validate. The section reports back through handlePersonalizationValidationResult,
 * which also checks the variants, picks a section to scroll to on failure, and calls the host's
 * success or failure callback. The scroll target, personalization info and validation flag are
 * Compose state, so changing them recomposes the screen without another setContent.
 */
package app.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.checkout.state.DataState
import app.composables.renderProductDetailsStack
import app.fragments.args.ProductDetailSection
import app.review.ProductDetailBaseFragment
import app.sections.SectionSelectionHandler
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.bag.MultipleVariantsState
import com.evtetec.tdstoo.ui.models.bag.PersonalizationConfig
import com.evtetec.tdstoo.ui.models.bag.ProductDetailsCallbacks
import com.evtetec.tdstoo.ui.models.bag.RecommendationsConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollTarget
import com.evtetec.tdstoo.ui.models.bag.VariantsConfig
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import recommendations2.ProductRecommendationsController

class ProductDetailsStackFragment : ProductDetailBaseFragment() {


    private var composeView: ComposeView? = null
    /**
     * Assigned only in setValidationCallbacks. Reading it earlier, while composing or in
     * isVariantsValid, throws UninitializedPropertyAccessException.
     */
    private lateinit var variantsState: MultipleVariantsState
    private var onValidationSuccess: (() -> Unit)? = null
    private var onValidationFailure: (() -> Unit)? = null
    private var navigationCallback: ((ProductDetailSection) -> Unit)? = null
    /**
     * Anyone can read it, but only setValidationCallbacks assigns it. This class never invokes it.
     */
    var onAddToBagClicked: (() -> Unit)? = null
        private set
    /**
     * True only between onPersonalizationRequested and the next validation result. Results that
     * arrive while it is false are ignored.
     */
    private var awaitingPersonalization = false

    // Scroll target state
    private var scrollTarget by mutableStateOf<ScrollTarget>(ScrollTarget.None)
    /**
     * Updated with section offsets reported by the positioning callbacks in ScrollConfig.
     */
    private var variantsScrollY = 0
    private var personalizationScrollY = 0

    // Personalization info state
    private var info: String? by mutableStateOf(null)
    /**
     * Passed to the personalization section as shouldValidatePersonalization. True asks that
     * section to validate and report back.
     */
    private var personalizationVisible by mutableStateOf(false)


    // Product Recommendations
    private lateinit var recommendationsHandler: ProductRecommendationsController
    /**
     * Called once every attribute has a value. The view model turns the chosen attribute values
     * into a concrete variant and stores it.
     */
    private fun selectVariant(productDetail: OcApiProductDetail, selectedVariants: HashMap<String, RefinementInformation.Value>) {
        val selectedVariant = viewModel.findVariant(productDetail, selectedVariants)
        viewModel.setProductVariant(selectedVariant)
    }

    /**
     * For example, if personalization is valid but the variants are not, the screen scrolls to the
     * variants and the failure callback runs. If only personalization is invalid, the
     * personalization target is shown instead. Variant problems take priority.
     */
    private fun handlePersonalizationValidationResult(isValid: Boolean) {
        if (awaitingPersonalization) {
            val variantsValid = isVariantsValid()

            if (isValid && variantsValid) {
                onValidationSuccess?.invoke()
            } else {
                if (!variantsValid) {
                    scrollToVariants()
                } else {
                    showPersonalizationTarget()
                }
                onValidationFailure?.invoke()
            }
        }
        // Both flags are cleared on every result, handled or not, so the section stops validating
        // until the next request.
        awaitingPersonalization = false
        personalizationVisible = false
    }

    /**
     * For example, with two variant attributes and one chosen, 1 != 2 and the selected variant is
     * cleared. If there are no attributes, the count is 0, and an empty map still clears the
     * selection through isEmpty.
     */
    private fun resetSelectionIfIncomplete(productDetail: OcApiProductDetail, selectedVariants: HashMap<String, RefinementInformation.Value>) {
        val requiredSelectionsCount = productDetail.getVariantAttributes()?.size ?: 0

        if (selectedVariants.size != requiredSelectionsCount || selectedVariants.isEmpty()) {
            viewModel.setSelectedVariant(null)
        }
    }

    /**
     * Relies on recommendationsHandler already being built by setupRecommendations.
     */
    private fun initialize() {
        observeProductDetail()
        observeVariantState()
        recommendationsHandler.initialize()
    }

    /**
     * Captures viewLifecycleOwner, so it can only run once the view exists, as it does in
     * onViewCreated.
     */
    private fun setupRecommendations() {
        recommendationsHandler = ProductRecommendationsController(
            productDetailViewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            getStringResource = { resId -> getString(resId) },
            navigateToProductDetail = { productId ->
                ProductRecommendationsController.navigateToProductDetail(this, productId)
            }
        )
    }

    private fun isVariantsValid(): Boolean =
        viewModel.canSelectAll(variantsState)


    /**
     * Success data is cast to String, and any other type throws ClassCastException. Error and
     * Loading states change nothing.
     */
    private fun observeVariantState() {
        viewModel.getPersonalizationInfoState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> onInfoChanged(state.data as String)
                is DataState.Error -> { }
                is DataState.Loading -> { }
            }
        }
    }

    /**
     * The safe cast skips Success data that is not a product detail. Every accepted emission
     * replaces the whole composed content.
     */
    private fun observeProductDetail() {
        viewModel.getLoadingState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> (state.data as? OcApiProductDetail)?.let { updateComposeContent(it) }
                is DataState.Error -> { }
                is DataState.Loading -> { }
            }
        }
    }

    private fun onInfoChanged(newInfo: String) {
        info = newInfo
    }

    private fun showPersonalizationTarget() {
        scrollTarget = ScrollTarget.Personalization()
    }

    /**
     * Does nothing when composeView is null, which is the case after onDestroyView. The info,
     * visibility and scroll-target state read inside the lambda stays live across recompositions.
     */
    private fun updateComposeContent(productDetail: OcApiProductDetail) {
        composeView?.setContent {
            MaterialTheme {
                val scrollState = rememberScrollState()
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The promotion click stores its token in the view model before navigating, so
                    // the destination can read it.
                    val productDetailsCallbacks = ProductDetailsCallbacks(
                        onDetailsClick = { navigationCallback?.invoke(it) },
                        onPromotionDetailsClick = { disneyPromotion, token ->
                            viewModel.setPromotionConfig(token)
                            navigationCallback?.invoke(disneyPromotion)
                        }
                    )

                    // A complete selection resolves a variant. Any change in a partial selection
                    // may clear the previously selected variant.
                    val variantsConfig = VariantsConfig(
                        state = variantsState,
                        onAllVariantsSelected = { variants ->
                            selectVariant(productDetail, variants)
                        },
                        onVariantSelectionChanged = { variants ->
                            resetSelectionIfIncomplete(productDetail, variants)
                        }
                    )

                    val personalizationConfig = PersonalizationConfig(
                        personalizationInfo = info,
                        onPersonalizationChanged = { state ->
                            viewModel.setPersonalizationState(state)
                        },
                        shouldValidatePersonalization = personalizationVisible,
                        onPersonalizationValidationResult = ::handlePersonalizationValidationResult
                    )

                    val recommendationsConfig = RecommendationsConfig(
                        module = recommendationsHandler.recommendationsModule,
                        onRecommendationClick = { product ->
                            recommendationsHandler.onProductClicked(product)
                        }
                    )

                    // Hands the current scroll target to the composable and records section
                    // offsets as the layout places them.
                    val scrollConfig = ScrollConfig(
                        scrollState = scrollState,
                        scrollToTarget = scrollTarget,
                        onVariantsSectionPositioned = { y -> variantsScrollY = y },
                        onPersonalizationSectionPositioned = { y -> personalizationScrollY = y }
                    )


                    renderProductDetailsStack(
                        detail = productDetail,
                        modifier = Modifier.fillMaxWidth(),
                        callbacks = productDetailsCallbacks,
                        variantsConfig = variantsConfig,
                        personalizationConfig = personalizationConfig,
                        recommendationsConfig = recommendationsConfig,
                        scrollConfig = scrollConfig,
                        sectionCallback = SectionSelectionHandler(viewModel),
                        )
                }
            }
        }
    }

    /**
     * Must run before the first product detail is drawn and before any validation round, since
     * variantsState is lateinit.
     */
    fun setValidationCallbacks(
        variantsState: MultipleVariantsState,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?,
        onAddtoBagClicked : (() -> Unit)?
    ) {
        this.variantsState = variantsState
        this.onValidationSuccess = onSuccess
        this.onValidationFailure = onFailure
        this.onAddToBagClicked = onAddtoBagClicked
    }

    fun scrollToVariants() {
        scrollTarget = ScrollTarget.Variants()
    }

    fun setNavigationCallback(callback: (ProductDetailSection) -> Unit) {
        navigationCallback = callback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // Releases the composition when the view tree's lifecycle is destroyed, not when the
        // fragment is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference turns later content updates into no-ops.
        composeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before the base class's onViewCreated and before the recommendations
        // controller is built from viewModel.
        AndroidApplication.applicationComponent
            .inject(this)
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initialize calls recommendationsHandler.initialize, so the controller
        // must exist first.
        setupRecommendations()
        initialize()
    }

    /**
     * Setting personalizationVisible recomposes the personalization section with validation
     * switched on. Its answer comes back through handlePersonalizationValidationResult.
     */
    fun onPersonalizationRequested() {
        awaitingPersonalization = true
        personalizationVisible = true
    }


}
