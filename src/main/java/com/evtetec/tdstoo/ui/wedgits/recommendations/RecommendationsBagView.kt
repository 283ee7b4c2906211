/*
 * Shows a titled horizontal list of bag recommendations, with an optional drawable behind the
 * list. init inflates the binding and keeps its title view; when the recycler is present, init
 * also stores it and adds the spacing decoration and touch listener. bind then marks the view
 * important for accessibility and sets the title, a new adapter and the background, in that order.
 */
package com.evtetec.tdstoo.ui.wedgits.recommendations

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.decoration.FranchiseTouchListener
import app.decoration.ShopTabSpacing
import app.recommendations.RecommendationsAdapter
import app.ui.binding.RecommendationBagBinding
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleItem

class RecommendationsBagView(context: Context)
    : ConstraintLayout(context){

    private lateinit var recommendationsRecyclerView: RecyclerView
    private var titleText: TextView?
    private var binding: RecommendationBagBinding? = null

    init {

        binding = RecommendationBagBinding.inflate(LayoutInflater.from(context), this, true)
        titleText = binding?.recommendationsTitle

        // recommendationsRecyclerView is lateinit and is assigned only here, so updateAdapter
        // depends on this branch having run.
        binding?.recommendationsRecycler?.let {
            recommendationsRecyclerView = it
            with(recommendationsRecyclerView) {
                addItemDecoration(ShopTabSpacing(this.context))
                addOnItemTouchListener(FranchiseTouchListener())
            }
        }
    }

    private fun updateAdapter(recommendationsItemList: List<RecommendationsBagModuleItem>, parentWidth: Int){
        recommendationsRecyclerView.adapter = RecommendationsAdapter(recommendationsItemList, parentWidth)
    }

    private fun setBackgroundToRecyclerView(@DrawableRes backgroundRes : Int?) {
        binding?.recommendationsRecycler?.apply {
            // A null resource id sets the background to null, which clears any drawable left by an
            // earlier bind.
            background = backgroundRes?.run { ContextCompat.getDrawable(context, this) }
        }
    }

    private fun setTitleText(titleText: String){
        // If the title view is null, the title is skipped without error.
        this.titleText?.text = titleText
    }

    fun bind(recommendationsModule: RecommendationsModule, parentWidth: Int, @DrawableRes background: Int?){

        // Set on every bind, so the whole module stays marked as important for accessibility.
        this.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        setTitleText(recommendationsModule.getTitle())
        updateAdapter(recommendationsModule.getItemList(), parentWidth)
        setBackgroundToRecyclerView(background)
    }

}
