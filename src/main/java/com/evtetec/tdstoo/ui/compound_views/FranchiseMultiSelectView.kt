/*
 * Shows one refinement as a titled franchise list and passes selection changes to a caller
 * callback. setRefinement must be called before anything reads refinement or onFranchiseUpdated,
 * since both are lateinit. It stores them, then binds the label and the list.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FranchiseMultiSelectBinding
import checkout.FranchiseRefinementMapper
import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

class FranchiseMultiSelectView(context: Context) : ConstraintLayout(context) {

    private var binding: FranchiseMultiSelectBinding? = null
    private lateinit var onFranchiseUpdated: (refinementValue: RefinementInformation.Value, isSelected: Boolean) -> Unit
    private lateinit var refinement: RefinementInformation

    init {
        binding = FranchiseMultiSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Recomputed on every read by a new FranchiseRefinementMapper from the current refinement.
     */
    private val franchiseItems: List<FranchiseItem>
        get() = FranchiseRefinementMapper().toFranchiseRefinement(refinement)

    private fun bindLabel() {
        binding?.franchiseTitle?.text = refinement.label
    }

    private fun bindFranchises() {
        // The callback goes to the list view unchanged, so selection changes reach the caller
        // directly.
        binding?.franchiseListView?.setFranchises(franchiseItems, onFranchiseUpdated)
    }

    fun setRefinement(
        refinement: RefinementInformation,
        onFranchiseUpdated: (refinementValue: RefinementInformation.Value, isSelected: Boolean) -> Unit
    ) {
        this.refinement = refinement
        this.onFranchiseUpdated = onFranchiseUpdated
        bindLabel()
        bindFranchises()
    }
}
