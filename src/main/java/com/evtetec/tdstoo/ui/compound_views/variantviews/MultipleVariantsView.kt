/*
 * Builds a vertical stack of one SingleVariantView per variant group, plus an optional size-info
 * row, and tracks the value picked in each group. bind must run first: it stores the callbacks
 * from SizeInfoConfig, clears old children and creates the child views, passing this view as their
 * VariantSelectionEvents. Each child reports chip clicks through onVariantSelected or
 * onVariantRemoved, which update selectedVariants keyed by group id and pass the map to the
 * callbacks.
 */
package com.evtetec.tdstoo.ui.compound_views.variantviews

import android.content.Context
import android.widget.LinearLayout
import app.fragments.args.ProductDetailSection
import productvariant.VariantSelectionEvents
import app.resources.DimenIds
import app.sizeinfo.SizeInfoConfig
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

class MultipleVariantsView(
    context: Context
) : LinearLayout(context),
    VariantSelectionEvents {

    private lateinit var singleVariantInformationList: List<SingleVariantInformation>
    private lateinit var allVariantsSelected: (HashMap<String, RefinementInformation.Value>) -> Unit
    private lateinit var variantsSelected: (HashMap<String, RefinementInformation.Value>) -> Unit
    private lateinit var onDetailsClick: (ProductDetailSection) -> Unit

    private lateinit var singleVariantListView: List<SingleVariantView>

    /**
     * Maps group id to chosen value; when SizeInfoConfig supplies variantSelectedList, bind swaps
     * in that same map instance, which the children also read for preselection.
     */
    var selectedVariants = hashMapOf<String, RefinementInformation.Value>()
        private set

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    private fun addSizeInfoItem(sizeInfoItem: SizeInfoConfig) {
        if (sizeInfoItem.hasSizeInfo) {
            val sizeInfoItemView = SizeInfoItemView(context)
            addView(sizeInfoItemView)
            sizeInfoItemView.setClickListener {
                this@MultipleVariantsView.onDetailsClick.invoke(ProductDetailSection.PRODUCT_VARIANTS)
            }
        }
    }

    private fun addVariantViews(
        singleVariantInformationList: List<SingleVariantInformation>,
        sizeInfoItem: SizeInfoConfig
    ) {
        singleVariantListView = singleVariantInformationList.mapIndexed { index, singleVariantInformation ->
            val singleVariantView = SingleVariantView(context)
            singleVariantView.bind(
                singleVariantInformation,
                this,
                sizeInfoItem.variantSelectedList
            )
            // Only the first view (index 0) gets no top margin; later ones are spaced by dimen_30,
            // and all are inset by dimen_10 on the left.
            val marginParams = createMarginParams(index != 0)
            addView(singleVariantView, marginParams)

            singleVariantView
        }

        // The size-info row is added after all variant views, so it sits at the bottom.
        if (sizeInfoItem.hasSizeInfo) {
            addSizeInfoItem(sizeInfoItem)
        }
    }

    /**
     * Counts filled groups instead of matching ids: with two groups, say size and colour, the
     * second distinct selection gives 2 == 2.
     */
    private fun isAllVariantsSelected() = selectedVariants.size == singleVariantInformationList.size

    private fun createMarginParams(hasMarginTop: Boolean): LayoutParams {
        val marginLeft = resources.getDimension(DimenIds.dimen_10).toInt()
        val marginTop = resources.getDimension(
            if (hasMarginTop) {
                DimenIds.dimen_30
            } else {
                DimenIds.zero_dimen
            }
        ).toInt()

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(marginLeft, marginTop, 0, 0)
        return layoutParams
    }

    override fun onVariantRemoved(value: RefinementInformation.Value, id: String) {
        // Removing an id that is not in the map leaves the map as it is but still notifies
        // variantsSelected.
        selectedVariants.remove(id)
        variantsSelected.invoke(selectedVariants)
    }

    override fun onVariantSelected(value: RefinementInformation.Value, id: String) {
        if (selectedVariants.containsKey(id)) {
            selectedVariants.replace(id, value)
        } else {
            selectedVariants[id] = value
        }

        variantsSelected.invoke(selectedVariants)
        // Fires on every selection once the counts match, not only the first time all groups are
        // filled.
        if (isAllVariantsSelected()) {
            allVariantsSelected.invoke(selectedVariants)
        }
    }

    fun bind(
        singleVariantInformationList: List<SingleVariantInformation>,
        sizeInfoItem: SizeInfoConfig
    ) {
        this.singleVariantInformationList = singleVariantInformationList
        removeAllViews()
        onDetailsClick = sizeInfoItem.onDetailsClick
        allVariantsSelected = sizeInfoItem.allVariantsSelected
        variantsSelected = sizeInfoItem.variantSelectedListener
        // When no list is supplied, the map from any earlier bind is kept.
        sizeInfoItem.variantSelectedList?.let { selectedVariants = it }
        addVariantViews(singleVariantInformationList, sizeInfoItem)
    }

    // True when no single variant view reports a missing selection.
    fun validateVariants(showError: Boolean): Boolean {
        // map runs validate on every child before all checks the results, so each group without a
        // selection can show its error instead of stopping at the first one.
        return singleVariantListView.map { it.validate(showError) }
            .all { selectionMissing -> selectionMissing.not() }
    }
}
