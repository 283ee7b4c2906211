/*
 * Builds the product detail screen in Compose. Each time it runs, it reads current state from the
 * fragment and wraps fragment methods in small handler objects. It groups these into callback,
 * variants, personalization, recommendations and scroll configs, then hands them and the product
 * detail to renderProductDetailsStack. The handlers hold the fragment, so user actions and section
 * position reports flow back into it, while the section callback goes to the fragment's view
 * model.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.bag.PersonalizationConfig
import com.evtetec.tdstoo.ui.models.bag.ProductDetailsCallbacks
import com.evtetec.tdstoo.ui.models.bag.RecommendationsConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollTarget
import com.evtetec.tdstoo.ui.models.bag.VariantsConfig

import app.sections.SectionSelectionHandler
import app.composables.renderProductDetailsStack

/**
 * Holds one product detail and its fragment, and invoke is composable, so it can only be called
 * from a composable context.
 */
internal class ScrollableDetailsComposable(
    private val detail: OcApiProductDetail,
    private val fragment: FlatProductDetailFragment
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        
        // Callbacks for selection of second drawer
        val secondDrawerHandler = SecondDrawerRequestHandler(fragment)
        // A promotion tap also stores the promotion before the second drawer opens, while a plain
        // details tap only opens the drawer.
        val promotionSelectedHandler = PromotionSelectionHandler(fragment)
        val productDetailsCallbacks = ProductDetailsCallbacks(
            onDetailsClick = secondDrawerHandler,
            onPromotionDetailsClick = promotionSelectedHandler
        )
        
        // Both variant handlers capture this detail, so selections are checked and confirmed
        // against the product being shown.
        val variantsConfig = VariantsConfig(
            state = fragment.multipleVariantsState,
            onVariantSelectionChanged = VariantsSelectionHandler(fragment, detail),
            onAllVariantsSelected = VariantsConfirmHandler(fragment, detail)
        )

        // These are read each time invoke runs, so the info text and the pending flag reflect
        // fragment state at that moment.
        val personalizationState = fragment.getInfoText()
        val onPersonalizationChanged = PersonalizationChangeHandler(fragment)

        val personalizationConfig = PersonalizationConfig(
            personalizationInfo = personalizationState,
            onPersonalizationChanged = onPersonalizationChanged,
            shouldValidatePersonalization = fragment.isPersonalizationPending(),
            onPersonalizationValidationResult = PersonalizationValidationHandler(fragment)
        )

        // A null recommendationsController gives a null module here, yet the click handler is
        // still supplied and then ignores taps.
        val recommendationsConfig = RecommendationsConfig(
            module = fragment.recommendationsController?.recommendationsModule,
            onRecommendationClick = RecommendationWishListHandler(fragment)
        )

        // rememberScrollState keeps the scroll position across recompositions, and when the
        // fragment gives no target, ScrollTarget.None is used.
        val scrollConfig = ScrollConfig(
            scrollState = rememberScrollState(),
            scrollToTarget = fragment.getScrollTarget() ?: ScrollTarget.None,
            onVariantsSectionPositioned = ScrollPositionHandler(fragment),
            onPersonalizationSectionPositioned = ScrollOffsetHandler(fragment)
        )

        renderProductDetailsStack(
            detail = detail,
            modifier = modifier,
            callbacks = productDetailsCallbacks,
            variantsConfig = variantsConfig,
            personalizationConfig = personalizationConfig,
            recommendationsConfig = recommendationsConfig,
            scrollConfig = scrollConfig,
            sectionCallback = SectionSelectionHandler(fragment.viewModel)
        )
    }
}
