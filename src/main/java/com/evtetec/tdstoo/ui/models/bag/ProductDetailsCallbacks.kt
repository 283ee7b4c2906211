package com.evtetec.tdstoo.ui.models.bag

import app.fragments.args.ProductDetailSection
import app.promotion.PromotionConfig

/**
 * Callback handlers for various product detail interactions.
 */
data class ProductDetailsCallbacks(
    val onDetailsClick: ((ProductDetailSection) -> Unit)? = null,
    val onPromotionDetailsClick: ((ProductDetailSection, PromotionConfig) -> Unit)? = null
)
