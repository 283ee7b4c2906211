/*
 * Renders the no-results entry of the product list. bind fills the suggested-term chips from the
 * empty item. When recommendation data is present, bindRecommendations sets a title, builds the
 * recommendation items and hands them to setupRecommendationsList, which installs them in the
 * inner list. Clicks on terms and views of recommendations go straight to callbacks supplied by
 * the owning adapter, so the holder keeps no state beyond its binding and width.
 */
package productlist2

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.viewtypes.product.list.EmptyItemViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import recommendations.RecommendationsAdapter
import builders.RecommenderViewTypeBuilder
import app.resources.StringResources
import app.decoration.ShopTabSpacing
import viewtypes.RecommenderViewType
import app.ui.binding.NoResultsFoundBinding

/**
 * ViewHolder showing the no-results page with recommended terms and recommendations.
 */
class NoResultsViewHolder(private val width: Int,
                          private val noResultsFoundViewBinding: NoResultsFoundBinding,
                          private val onRecommendedTermClickCallback: (String) -> Unit,
                          private val onProductItemViewClickListener: WishListItemDisplay.ItemClickListener,
                          private val onTrackViewRecommendation: (sectionTitle: String, recoUUID : String) -> Unit) : RecyclerView.ViewHolder(noResultsFoundViewBinding.root) {
    private fun bindRecommendations(response:EinsteinRecommendationsResponse) {
        val recoUUID = response.recoUUID
        // Without a reco UUID nothing in the recommender section is touched, so its title and list
        // keep whatever an earlier bind left there.
        if (recoUUID != null) {
            // Determine recommender title
            val fallbackRecommenderTitle = noResultsFoundViewBinding.recommenderNoResult
                .root
                .context
                .getString(StringResources.no_results_recommender_title)

            // A missing and an empty title both fall back to the string resource: null or "" gives
            // the fallback, while a title such as "Top picks" is kept.
            val recommenderTitle: String = response.recommenderTitle?.ifEmpty { fallbackRecommenderTitle } ?: fallbackRecommenderTitle

            noResultsFoundViewBinding.recommenderNoResult.recommenderNoResultTitle.text = recommenderTitle

            // Build the recommendation items, tracking their views
            val recommenderItems = RecommenderViewTypeBuilder(
                title = recommenderTitle,
                recoUUID = recoUUID,
                recommendationBucketClickTracking = ::trackViewRecommendation,
                wishListItemClickListener = onProductItemViewClickListener)
                .build(response)

            // The same title and UUID passed to the builder are what the tracking callback later
            // receives as section title and reco UUID.
            setupRecommendationsList(recommenderItems)
        }
    }

    private fun setupRecommendationsList(recommenderViewType: RecommenderViewType) {
        val recyclerView = noResultsFoundViewBinding.recommenderNoResult.recommendationsRecyclerView
        // A new adapter is created on every bind, sized with the width the holder was given when
        // it was created.
        val adapter = RecommendationsAdapter(
            recommenderViewType.recommendationItems().itemList,
            width
        )

        recyclerView.adapter = adapter
        // Adds the spacing only if none of the existing decorations is ShopTabSpacing, so
        // rebinding does not stack gaps: the first bind finds 0 and adds one, later binds find it
        // and skip.
        if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is ShopTabSpacing }) {
            recyclerView.addItemDecoration(
                ShopTabSpacing(
                    recyclerView.context
                )
            )
        }
    }


    /**
     * Exists so bind can pass a function reference while the real handler stays a constructor
     * callback.
     */
    private fun onRecommendedTermClicked(term: String) {
        onRecommendedTermClickCallback.invoke(term)
    }

    /**
     * Used as the builder's click-tracking reference and forwards both values unchanged.
     */
    private fun trackViewRecommendation(sectionTitle : String, recoUUID : String) {
        onTrackViewRecommendation(sectionTitle, recoUUID)
    }
    fun bind(item: EmptyItemViewType) {
        noResultsFoundViewBinding.recommendedTerms.setChips(item.emptyItem.title,
            item.emptyItem.recommendedTerms, ::onRecommendedTermClicked)

        // With no recommendation data only the chips are bound and the recommender section is left
        // as it was.
        item.emptyItem.data?.let { bindRecommendations(it) }
    }
}
