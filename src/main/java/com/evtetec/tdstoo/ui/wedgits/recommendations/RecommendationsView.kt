/*
 * Shows a titled horizontal list of wish list recommendations. init inflates the binding, keeps
 * the title view and, when the binding provides the recycler, stores it with a spacing decoration.
 * bind then marks the view important for accessibility and sets the title and a new
 * WishListRecommendationsAdapter sized by parentWidth.
 */
package com.evtetec.tdstoo.ui.wedgits.recommendations

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ShopTabSpacing
import app.extensions.hide
import app.ui.binding.RecommendationsViewBinding
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import recommendations.WishListRecommendationsAdapter

class RecommendationsView(context: Context)
    : ConstraintLayout(context){

    private lateinit var recommendationsRecyclerView: RecyclerView
    private var titleText: TextView?
    private var binding: RecommendationsViewBinding? = null

    init {

        binding = RecommendationsViewBinding.inflate(LayoutInflater.from(context), this, true)
        titleText = binding?.recommendationsTitle

        binding?.recommendationsRecyclerView?.let {
            // updateAdapter assumes this lateinit field was set here; otherwise it throws on the
            // first bind.
            recommendationsRecyclerView = it
            with(recommendationsRecyclerView) {
                addItemDecoration(ShopTabSpacing(this.context))
            }
        }
    }

    private fun updateAdapter(recommendationsItemList: List<RecommendationsModuleItem>, parentWidth: Int){
        // Each bind replaces the adapter, so the earlier items are discarded.
        recommendationsRecyclerView.adapter = WishListRecommendationsAdapter(recommendationsItemList, parentWidth)
    }

    private fun setTitleText(titleText: String){
        this.titleText?.text = titleText
    }

    fun bind(recommendationsModule: RecommendationsModule, parentWidth: Int){
        this.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        setTitleText(recommendationsModule.getTitle())
        updateAdapter(recommendationsModule.getItemList(), parentWidth)
    }

    /**
     * Hides the header divider, not the title text, and returns null when the binding or the
     * divider is missing.
     */
    fun hideTitle(): Unit? = binding?.wishListHeaderDivider?.let { it.hide() }

}
