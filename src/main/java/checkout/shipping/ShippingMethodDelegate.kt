/*
 * Binds shipping methods to radio-list rows in a RecyclerView and sends each row tap back to the
 * owning adapter. The adapter wraps every method and a shared item listener in a
 * ShippingMethodViewType. bind2 casts that wrapper and passes it to the view holder, which fills
 * the title, arrival time and radio state. A tap on the row or on the radio calls checkItem, then
 * the item listener, then selectItem, each with the holder's layoutPosition, so the listener sees
 * the new choice before the previous one is cleared.
 */
package checkout.shipping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.checkout.ShippingMethod
import app.resources.StringResources
import app.ui.binding.RadiolistItemBinding
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.utils.CheckoutStringFormat

class ShippingMethodDelegate(private val itemCheckListener: ItemCheckListener) : ItemViewBinder {
    /**
     * Interface to handle the selection and check changes triggered by the radio buttons
     **/
    interface ItemCheckListener {
        /**
         * Update the check state of a shipping method item and notify the adapter to update the UI
         *
         * @param index Triggered item index
         **/
        fun checkItem(index: Int)

        /**
         * Update the selection state of a shipping method item and notify the adapter to update the UI
         *
         * @param index Triggered item index
         **/
        fun selectItem(index: Int)
    }

    /**
     * Interface to handle the selection of shipping method item
     **/
    interface ShippingMethodItemListener {
        /**
         * Triggered on shipping method item click
         *
         * @param shippingMethod Selected shipping method
         **/
        fun onItemClick(shippingMethod: ShippingMethod)
    }

    // 1401 is the view type the adapter registers this delegate under
    class ShippingMethodViewType(
        val shippingMethod: ShippingMethod,
        val itemListener: ShippingMethodItemListener
    ) : FlatRecyclerViewType(1401) {
        /**
         * Two view types are equal only when both the shipping method and the listener are equal,
         * and hashCode mirrors this by combining the same two hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShippingMethodViewType) return false

            if (shippingMethod != other.shippingMethod) return false
            if (itemListener != other.itemListener) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shippingMethod.hashCode()
            result = 31 * result + itemListener.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewType(shippingMethod=$shippingMethod, itemListener=$itemListener)"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ShippingMethodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ShippingMethodViewHolder(RadiolistItemBinding.inflate(inflater, parent, false))
    }

    override fun bind2(holder: RecyclerView.ViewHolder?, item: ViewTypeProvider?) {
        // Both casts assume the adapter routes only view type 1401 holders and items here; a null
        // or any other type makes the cast throw.
        bindItem(holder as ShippingMethodViewHolder, item as ShippingMethodViewType)
    }

    fun bindItem(holder: ShippingMethodViewHolder, item: ShippingMethodViewType) {
        holder.bind(item.shippingMethod, item.itemListener)
    }

    /**
     * Declared inner so its click handling can reach the delegate's itemCheckListener.
     */
    inner class ShippingMethodViewHolder(private val binding: RadiolistItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        private val titleView = binding.title
        private val descriptionView = binding.description
        private val radioButton = binding.radioButton
        private var itemListener: ShippingMethodItemListener? = null

        /**
         * Assigned in bind; a click that arrives before the first bind would read it uninitialised
         * and throw.
         */
        private lateinit var shippingMethod: ShippingMethod

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * The order matters with ShippingMethodsAdapter: checkItem marks the tapped index
         * selected, then selectItem clears the old index only if it differs, so tapping the row
         * that is already selected leaves it selected.
         */
        private fun handleClick() {
            onCheckChanged()
            notifySelection()
        }

        private fun onCheckChanged() {
            val selectedMethod = shippingMethod
            itemCheckListener.checkItem(layoutPosition)
            itemListener?.onItemClick(selectedMethod)
        }

        private fun bindDetails(shippingMethod: ShippingMethod) {
            titleView.text = binding.root.context.getString(
                StringResources.shipping_method_text,
                shippingMethod.getName(),
                CheckoutStringFormat()
                    .getShippingPrice(
                        binding.root.context,
                        shippingMethod.getShippingTotal()
                    )
            )
            descriptionView.text = shippingMethod.getEstimatedArrivalTime()
            radioButton.isChecked = shippingMethod.isSelected()
            // The radio gets its own click listener, set again on every bind, so tapping it runs
            // the same path as tapping the row.
            radioButton.setOnClickListener { handleClick() }
        }

        private fun notifySelection() {
            itemCheckListener.selectItem(layoutPosition)
        }

        fun bind(shippingMethod: ShippingMethod, itemListener: ShippingMethodItemListener?) {
            this.shippingMethod = shippingMethod
            this.itemListener = itemListener
            bindDetails(shippingMethod)
            // A method that is already selected is reported to the listener each time it is bound,
            // so the listener learns the initial choice without a tap, and learns it again on
            // every rebind.
            if (shippingMethod.isSelected() && itemListener != null) {
                itemListener.onItemClick(shippingMethod)
            }
        }

        override fun onClick(v: View?) {
            handleClick()
        }
    }
}
