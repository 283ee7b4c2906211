package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import app.sections.NoOpSectionHandler
import app.sections.PageSection
import app.sections.SectionCallback
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.bag.PersonalizationConfig
import com.evtetec.tdstoo.ui.models.bag.ProductDetailsCallbacks
import com.evtetec.tdstoo.ui.models.bag.RecommendationsConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollConfig
import com.evtetec.tdstoo.ui.models.bag.ScrollTarget
import com.evtetec.tdstoo.ui.models.bag.VariantsConfig
import app.ui.interaction.DeviceUtils2

/**
 * Product details stack with tablet scrolling support
 *
 * This version includes:
 * - ScrollState support for tablet mode
 * - Section position tracking for accurate scrolling
 * - Smart scrolling based on ScrollTarget
 * - Guard against invalid scroll positions
 */
@Composable
fun renderProductDetailsStack(
	detail: OcApiProductDetail,
	modifier: Modifier,
	callbacks: ProductDetailsCallbacks = ProductDetailsCallbacks(),
	variantsConfig: VariantsConfig = VariantsConfig(),
	personalizationConfig: PersonalizationConfig = PersonalizationConfig(),
	recommendationsConfig: RecommendationsConfig = RecommendationsConfig(),
	// Scroll support parameters
	scrollConfig: ScrollConfig = ScrollConfig(scrollState = rememberScrollState()),
	sectionCallback: SectionCallback = NoOpSectionHandler,
) {
	val isTablet = DeviceUtils2.isTablet()
	// Section position tracking for accurate scrolling
	val variantsSectionPosition = remember { mutableIntStateOf(0) }
	val personalizationSectionPosition = remember { mutableIntStateOf(0) }
	// Offset subtracted from a section's position so the section stops below the top edge instead
	// of flush with it. If the position is 300 and this value is 200, the scroll goes to 100. If
	// the position is 150, the result is clamped to 0.
	val spacerSmallPx = with(LocalDensity.current) { AppTheme.dimensions.large200.roundToPx() }

	// Scroll to the requested section when the target changes
	LaunchedEffect(scrollConfig.scrollToTarget) {
		when (scrollConfig.scrollToTarget) {
			is ScrollTarget.Variants -> {
				// A stored position of 0 means the section has not been laid out yet, so no scroll
				// happens. A section actually placed at y = 0 is never scrolled to either. The
				// effect restarts only when the target changes, so a position measured later does
				// not retry the scroll.
				if (variantsSectionPosition.intValue > 0) {
					scrollConfig.scrollState.animateScrollTo(
						(variantsSectionPosition.intValue - spacerSmallPx).coerceAtLeast(0)
					)
				}
			}

			is ScrollTarget.Personalization -> {
				if (personalizationSectionPosition.intValue > 0) {
					scrollConfig.scrollState.animateScrollTo(
						(personalizationSectionPosition.intValue - spacerSmallPx).coerceAtLeast(0)
					)
				}
			}

			is ScrollTarget.None -> {
				// No scrolling needed
			}
		}
	}

	// True only when neither variants nor personalization are shown, meaning product details is
	// the first section.
	val dividerNeeded = !detail.hasVariants() && detail.productPersonalization == null
	// True when personalization is the first section, with no variants above it.
	val personalizationNeeded = !detail.hasVariants() && detail.productPersonalization != null

	// Report section positions to parent
	scrollConfig.onVariantsSectionPositioned?.invoke(variantsSectionPosition.intValue)
	// Runs on every recomposition and reports the value from the last layout pass, so it is 0
	// until the sections have been positioned.
	scrollConfig.onPersonalizationSectionPositioned?.invoke(personalizationSectionPosition.intValue)

	Column(
		modifier = modifier
			.then(
				if (isTablet) {
					// Tablet: Enable scrolling with provided ScrollState
					Modifier.verticalScroll(scrollConfig.scrollState)
				} else {
					// Mobile: no scrolling
					Modifier
				}
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// Top spacing on tablet
		if (isTablet) {
			Spacer(Modifier.height(AppTheme.dimensions.large90))
		}

		// Variants Section (only show if product has variants)
		if (detail.hasVariants()) {
			// On tablet the variants section is always first, so it gets no leading divider. On
			// mobile it always has one.
			showSectionDivider(!isTablet)

			// positionInParent is measured against the outer Column, which is the content that
			// verticalScroll moves. On tablet this y includes the top spacer.
			Column(
				modifier = Modifier
					.onGloballyPositioned { layoutCoordinates ->
						// Track the position of the variants section for scrolling
						variantsSectionPosition.intValue = layoutCoordinates.positionInParent().y.toInt()
					},
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				VariantsSection(
					productDetail = detail,
					onFragmentTypeSelected = callbacks.onDetailsClick,
					onVariantsChanged = variantsConfig.onAllVariantsSelected,
					onVariantsSelected = variantsConfig.onVariantSelectionChanged,
					state = variantsConfig.state,
					enabled = scrollConfig.scrollToTarget is ScrollTarget.Variants,
				)
			}
		}

		// Personalization Section (only show if product has personalization)
		detail.productPersonalization?.let { productPersonalization ->
			showSectionDivider(!personalizationNeeded || !isTablet)

			// The divider above is dropped only on tablet when there are no variants, because this
			// section then comes first.
			Column(
				modifier = Modifier
					.onGloballyPositioned { layoutCoordinates ->
						// Track the position of the personalization section for scrolling
						personalizationSectionPosition.intValue = layoutCoordinates.positionInParent().y.toInt()
					},
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				PersonalizationSection(
					productPersonalization = productPersonalization,
					personalizationData = personalizationConfig.savedPersonalization,
					productDetailsToolTip = personalizationConfig.personalizationInfo,
					onDetailTextClick = callbacks.onDetailsClick,
					onStateChanged = personalizationConfig.onPersonalizationChanged,
					isFormValid = personalizationConfig.shouldValidatePersonalization,
					onValidChanged = { isValid ->
						personalizationConfig.onPersonalizationValidationResult(
							isValid
						)
					},
					isPersonalizationInteracted = scrollConfig.scrollToTarget is ScrollTarget.Personalization,
				)
			}
		}

		// Product Details Section (always included)
		showSectionDivider(!dividerNeeded || !isTablet)
		// The divider above is dropped only on tablet when this is the first section.
		ProductDetailsSection(
			productDetail = detail,
			initiallyExpanded = true,
		) {
			sectionCallback.onSectionSelected(PageSection.PRODUCT_DETAILS)
		}

		// Shipping Details Section (only if product has shipping details)
		if (detail.hasShippingDetails()) {
			showSectionDivider()
			ShippingDetailsSection(
				productDetail = detail,
				expanded = false,
			) {
				sectionCallback.onSectionSelected(PageSection.SHIPPING_DETAILS)
			}
		}

		// Promotions Section (only if product has promotions)
		if (detail.hasPromotions()) {
			showSectionDivider()
			// hasPromotions is checked first, but promotions is still nullable, so null falls back
			// to an empty list.
			val promotions = detail.promotions ?: emptyList()
			OffersSection(promotions = promotions, onDetailsClick = { fragmentType, promotionDetailsConfig ->
				callbacks.onPromotionDetailsClick?.invoke(fragmentType, promotionDetailsConfig)
			}
			)
		}

		// Reviews Section (always included)
		showSectionDivider()
		ReviewsSection(
			productDetail = detail,
			onClick = callbacks.onDetailsClick,
		)

		// Product Recommendations Section (only if product has recommendations)

		recommendationsConfig.module?.let { module ->
			when (module.isValid()) {
				// An invalid module renders nothing, including its divider.
				true -> {
					showSectionDivider()
					RecommendationsSection(
						recommendationsModule = module,
						onItemClick = recommendationsConfig.onRecommendationClick,
					)
				}

				false -> {
					// No recommendations to show
				}
			}
		}

		// Add some bottom padding
		Spacer(Modifier.height(if (isTablet) AppTheme.dimensions.large200 else AppTheme.dimensions.large32))
	}

}

/**
 * Adds a horizontal divider with padding to separate different sections within the product details stack.
 */
@Composable
private fun showSectionDivider(show: Boolean = true) {
	if (show) {
		HorizontalDivider(
			modifier = Modifier.padding(AppTheme.dimensions.medium16)
		)
	}
}
