/*
 * Shows recommended addresses as radio-button rows in a RecyclerView and reports which one the
 * user picks. onCreateViewHolder inflates a row, and bind casts the holder and item and passes
 * them to RecommendationViewHolder.bind. That method stores the address and its listener, then
 * fills in the title, description and radio state. A click on the row or on the radio button runs
 * activate(). It reports the row's layout position to the adapter-wide ItemCheckListener and hands
 * the stored address to the row's ItemListener.
 */
package app.addressverification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.args.RecommendedAddress
import app.resources.StringResources
import app.ui.binding.RadiolistItemBinding
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.utils.Util

/**
 * itemCheckListener is shared by every view holder, because RecommendationViewHolder is an inner
 * class and calls it directly.
 */
internal class AddressVerificationAdapter constructor(private val itemCheckListener: ItemCheckListener) : ItemViewBinder {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationViewHolder {
        val b = RadiolistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationViewHolder(b)
    }

    /**
     * The casts assume the holder came from onCreateViewHolder and the item is an
     * AddressVerificationListViewType; any other type throws ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?, viewType: ViewTypeProvider?) {
        bindItem(viewHolder as RecommendationViewHolder, viewType as AddressVerificationListViewType)
    }

    fun bindItem(holder: RecommendationViewHolder, item: AddressVerificationListViewType) {
        holder.bind(item.recommendedAddress, item.itemListener)
    }

    inner class RecommendationViewHolder(itemViewBinding: RadiolistItemBinding)
        : RecyclerView.ViewHolder(itemViewBinding.root), View.OnClickListener {
        private val titleView: TextView = itemViewBinding.title
        private val descriptionView: TextView = itemViewBinding.description
        private val radioButton: RadioButton = itemViewBinding.radioButton
        private var itemListener: ItemListener? = null
        /**
         * Set only in bind, so a click that arrives before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var addressRecommendation: RecommendedAddress

        init {
            // The row click listener is attached once per holder because holders are recycled;
            // bind only swaps the data it acts on.
            itemViewBinding.root.setOnClickListener(this)
        }

        fun bind(recommendedAddress: RecommendedAddress, listener: ItemListener?) {
            addressRecommendation = recommendedAddress
            itemListener = listener
            bindAddress(recommendedAddress)
            setRadioChecked(recommendedAddress.isSelected)
            attachRadioListener()
        }

        private fun bindAddress(recommendation: RecommendedAddress) {
            titleView.text = titleText(recommendation)
            // The description is cleared first so a recycled row does not keep the previous
            // address when displayAddress is false.
            descriptionView.text = ""
            if (recommendation.displayAddress)
                descriptionView.text = Util.formatAddressRecommendation(recommendation.address)
        }

        private fun titleText(recommendation: RecommendedAddress): String {
            // With an address index of 2 the title comes from the option-title string resource
            // formatted with 2; without an index the recommendation's own title is shown.
            return if (recommendation.hasAddressIndex()) {
                optionTitle(recommendation.addressIndex)
            } else recommendation.title
        }

        private fun optionTitle(index: Int?): String
                = itemView.context.getString(StringResources.address_validation_option_title, index)

        private fun attachRadioListener() {
            // The radio button gets a fresh listener on every bind, and it leads to the same
            // activate() path as a row click.
            radioButton.setOnClickListener { activate() }
        }

        private fun setRadioChecked(checked: Boolean) {
            // A row that is already selected notifies its ItemListener while it is being bound, so
            // each rebind of that row repeats the callback.
            if (checked) itemListener?.onRecommendationSelected(addressRecommendation)
            radioButton.isChecked = checked
        }

        override fun onClick(v: View?) {
            activate()
        }

        private fun activate() {
            // The selection is reported before the change notice, so listeners record the new
            // choice before they react to the position change.
            notifyAddressSelected()
            notifyPositionChanged()
        }

        private fun notifyAddressSelected() {
            val recommendation = addressRecommendation
            val position = layoutPosition
            itemCheckListener.onItemSelected(position)
            itemListener?.onRecommendationSelected(recommendation)
        }

        private fun notifyPositionChanged() {
            val position = layoutPosition
            itemCheckListener.onItemChanged(position)
        }
    }

    /**
     * View type 1502 keeps these rows apart from the error rows, which use 1501.
     */
    data class AddressVerificationListViewType constructor(
        val recommendedAddress: RecommendedAddress,
        val itemListener: ItemListener) : FlatRecyclerViewType(1502)

    interface ItemCheckListener {
        fun onItemSelected(position: Int)
        fun onItemChanged(position: Int)
    }

    interface ItemListener {
        fun onRecommendationSelected(recommendedAddress: RecommendedAddress)
    }
}
