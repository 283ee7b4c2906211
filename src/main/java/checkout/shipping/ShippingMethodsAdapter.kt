package checkout.shipping

import androidx.collection.SparseArrayCompat
import app.adapter.BaseDelegateAdapter
import app.checkout.ShippingMethod

/**
 * Adapter for the shipping method items.
 *
 * @property shippingMethods List of [ShippingMethod] items
 **/
class ShippingMethodsAdapter(private val shippingMethods: List<ShippingMethod>) :
    BaseDelegateAdapter(), ShippingMethodDelegate.ItemCheckListener {
    private var selectedIndex = 0
    init {
        // 1401 is the view type of a shipping method item
        delegates = SparseArrayCompat<Any>().apply {
            put(1401, ShippingMethodDelegate(this@ShippingMethodsAdapter))
        }
    }

    /**
     * Set the selected state of the item and notify the adapter about the data set change
     *
     * @param itemIndex Pressed radio button item index
     **/
    override fun checkItem(itemIndex: Int) {
        (items[itemIndex] as ShippingMethodDelegate.ShippingMethodViewType).shippingMethod.setSelected(
            true)

        // Rebinding every row refreshes each radio button from the isSelected flags.
        notifyDataSetChanged()
    }

    /**
     * Clear the selected state of the previously selected item, notify the adapter about the data set change
     * and remember the new selected index
     *
     * @param itemIndex Pressed radio button item index
     **/
    override fun selectItem(itemIndex: Int) {
        // The old index must be cleared before selectedIndex is overwritten, because it names the
        // item to deselect. Tapping the row that is already selected changes nothing.
        if (notEqual(selectedIndex, itemIndex)) {
            (items[selectedIndex] as ShippingMethodDelegate.ShippingMethodViewType).shippingMethod.setSelected(
                false)

            notifyDataSetChanged()
            selectedIndex = itemIndex
        }
    }

    /**
     * Prepare the items data for the adapter
     *
     * @param itemListener Callback triggered on shipping method item click
     **/
    fun submitItems(itemListener: ShippingMethodDelegate.ShippingMethodItemListener) {
        items.clear()
        // SelectedIndex mirrors the model flag, so the first tap knows which item to clear.
        selectedIndex = shippingMethods.indexOfFirst { it.isSelected() }.coerceAtLeast(0)

        items.addAll(shippingMethods.map { shippingMethod ->
            ShippingMethodDelegate.ShippingMethodViewType(shippingMethod, itemListener)
        })
    }
}
