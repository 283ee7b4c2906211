/*
 * Creates and binds a variant-picker view for a RecyclerView row, and keeps the most recently
 * bound view so callers outside the list can read and validate the chosen variants. The reference
 * is set only in bindVariants. Until a row has been bound, getSelectedVariants returns an empty
 * map and validateSelection returns false.
 */
package app.productdetail.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.VariantsItemViewType
import com.evtetec.tdstoo.ui.compound_views.variantviews.MultipleVariantsView
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

class MultipleVariantsAdapter : ItemViewBinder {

    /**
     * Holds only the last bound view. Once another holder is bound, earlier views can no longer be
     * reached through this field.
     */
    private lateinit var multipleVariantsView: MultipleVariantsView

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindVariants(holder as MultipleVariantsViewHolder, item as VariantsItemViewType)
    }

    /**
     * Before any bind this returns a new empty map rather than null, so callers can iterate it
     * without a check.
     */
    fun getSelectedVariants(): HashMap<String, RefinementInformation.Value> {
        return if (::multipleVariantsView.isInitialized) {
            multipleVariantsView.selectedVariants
        } else {
            HashMap()
        }
    }

    /**
     * Returns false before any row is bound, so a missing picker counts as an invalid selection.
     * reportIssues is passed straight through to the view.
     */
    fun validateSelection(reportIssues: Boolean = true): Boolean {
        return if (::multipleVariantsView.isInitialized) {
            multipleVariantsView.validateVariants(reportIssues)
        } else {
            false
        }
    }

    fun bindVariants(
        holder: MultipleVariantsViewHolder,
        variantsItemViewType: VariantsItemViewType
    ) {
        holder.bind(variantsItemViewType)
        // Assigned after holder.bind, so the stored view already holds the new variant data when
        // callers query it.
        multipleVariantsView = holder.multipleVariantsView
    }

    override fun onCreateViewHolder(parent: ViewGroup): MultipleVariantsViewHolder {
        val multipleVariantsView = MultipleVariantsView(parent.context)
        // The view is built in code, so its size rules are set here: it fills the parent's width
        // and wraps its content's height.
        multipleVariantsView.layoutParams = createLayoutParams()
        return MultipleVariantsViewHolder(multipleVariantsView)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return layoutParams
    }

    class MultipleVariantsViewHolder(
        val multipleVariantsView: MultipleVariantsView
    ) : RecyclerView.ViewHolder(multipleVariantsView) {
        fun bind(variantsItemViewType: VariantsItemViewType) {
            multipleVariantsView.bind(
                variantsItemViewType.singleVariantInformationList,
                variantsItemViewType.sizeInfoItem
            )
        }
    }
}
