/*
 * Shows the search "no results" panel: a message built from the search term, an optional image
 * container, and an optional row of recommended products. Callers go through showResults alone. It
 * sets the container width and toggles the image. It sets the message, then either builds a
 * RecommenderViewType from the response and hands its items to a RecommendationsAdapter, or hides
 * the recommender block. The layout is inflated while the view is constructed, because the
 * property initializers below read the binding.
 */
package com.evtetec.tdstoo.ui.wedgits.search

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import builders.RecommenderViewTypeBuilder
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import app.ui.binding.NoResultsFoundBinding
import app.ui.binding.RecommendationsBinding
import app.decoration.ShopTabSpacing
import app.extensions.hide
import app.extensions.show
import recommendations.RecommendationsAdapter
import app.resources.StringResources
import viewtypes.RecommenderViewType

class NoResultsFoundView(context: Context) : ConstraintLayout(context) {

    /**
     * Although the binding is lazy, the next property initializers read it, so inflation happens
     * in the constructor. It must stay declared above them, since initializers run in declaration
     * order.
     */
    private val binding: NoResultsFoundBinding by lazy {
        NoResultsFoundBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val noResultsContainer = binding.container
    private val recommenderBinding: RecommendationsBinding = binding.recommenderNoResult
    private val recommendationsRecyclerView: RecyclerView = recommenderBinding.recommendationsRecyclerView
    private val spacingDecoration = ShopTabSpacing(recommendationsRecyclerView.context)
    private val noResultsTextView = binding.sadness.noResultsFoundText

    private fun setRecommendations(
        parentWidth: Int,
        noResultsRecommenderViewType: RecommenderViewType
    ) {
        // A new adapter is created on every call, so earlier items are replaced rather than
        // merged; parentWidth is handed to the adapter as well.
        recommendationsRecyclerView.adapter =
            RecommendationsAdapter(
                noResultsRecommenderViewType.recommendationItems().itemList,
                parentWidth
            )
        // Removing the decoration before adding it keeps a single spacing decoration when
        // showResults runs more than once; without this, spacing would pile up with each call.
        recommendationsRecyclerView.removeItemDecoration(spacingDecoration)
        recommendationsRecyclerView.addItemDecoration(spacingDecoration)
    }

    private fun setNoResultsImageVisible(showNoResultsImage: Boolean) {
        if (showNoResultsImage) noResultsContainer.show() else noResultsContainer.hide()
    }

    private fun applyRecommenderTitle(recommenderData: EinsteinRecommendationsResponse): String {
        val missingTitle = context.getString(StringResources.no_results_recommender_title)
        // A null or empty title falls back to the localized default, so a response title of ""
        // shows the resource text. The returned value also goes to the builder, so the shown title
        // and the built one match.
        val recommendationTitle = recommenderData.recommenderTitle.takeUnless {  it.isNullOrEmpty() } ?:  missingTitle

        recommenderBinding.recommenderNoResultTitle.text = recommendationTitle
        return recommendationTitle
    }

    private fun setContainerWidth(parentWidth: Int) {
        val layoutParams = noResultsContainer.layoutParams
        // Reassigning layoutParams below makes the view request a layout with the new width;
        // changing the field alone would not.
        layoutParams.width = parentWidth
        noResultsContainer.layoutParams = layoutParams
    }

    private fun setSearchTermText(searchTerm: String?) {
        // Only null selects the generic message; an empty string still uses the term format, with
        // an empty term inserted.
        val searchText = searchTerm.let {
            if (it == null) context.getString(
                StringResources.search_no_results_found
            ) else context.getString(
                StringResources.search_no_results_found_search_term,
                it
            )
        }
        noResultsTextView.text = searchText
    }

    fun showResults(
        showNoResultsImage: Boolean,
        recommendationsResponse: EinsteinRecommendationsResponse?,
        searchTerm: String?,
        parentWidth: Int,
        onProductItemViewClickListener: WishListItemDisplay.ItemClickListener,
        onTrackViewRecommendation: (trackingType: String, pid: String) -> Unit
    ) {
        setContainerWidth(parentWidth)
        setNoResultsImageVisible(showNoResultsImage)
        setSearchTermText(searchTerm)

        val recoUUID = recommendationsResponse?.recoUUID
        // Both the response and its recoUUID must be present; a response without a recoUUID hides
        // the recommender just as a null response does.
        if (recommendationsResponse != null && recoUUID != null) {
            val recommenderViewType: RecommenderViewType = RecommenderViewTypeBuilder(
                applyRecommenderTitle(recommendationsResponse),
                recoUUID,
                onTrackViewRecommendation,
                onProductItemViewClickListener
            ).build(recommendationsResponse)
            setRecommendations(parentWidth, recommenderViewType)
            recommenderBinding.root.show()
        } else {
            recommenderBinding.root.hide()
        }
    }
}
