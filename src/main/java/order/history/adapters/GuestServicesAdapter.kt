/*
 * Supplies the guest services row for the order details list: onCreateViewHolder builds a
 * full-width, content-height GuestServicesView inside a holder, and bind later hands that holder
 * the listener carried by the row's view type. Neither method keeps any state between rows.
 */
package order.history.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.orderhistory.viewtypes.GuestServicesViewType
import com.evtetec.tdstoo.ui.compound_views.orderdetails.GuestServicesView

/**
 * Delegate for the guest services section of the order details list.
 *
 * Features:
 * - ViewType 1202 in OrderDetailsAdapter
 * - Full width layout
 */
class GuestServicesAdapter :
    ItemViewBinder {
    override fun onCreateViewHolder(parent: ViewGroup): GuestServicesViewHolder {
        // Layout params are set before the view is returned, so the row already spans the parent's
        // width when RecyclerView attaches it.
        return GuestServicesViewHolder(GuestServicesView(parent.context).apply { layoutParams = createLayoutParams() })
    }

    /**
     * Both arguments are cast, so this must receive a holder this delegate created and a
     * GuestServicesViewType; any other pairing throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindItem(holder as GuestServicesViewHolder, item as GuestServicesViewType)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    fun bindItem(
        holder: GuestServicesViewHolder,
        item: GuestServicesViewType,
    ) {
        holder.bind(item)
    }

    class GuestServicesViewHolder(private val view: GuestServicesView) : RecyclerView.ViewHolder(view) {
        fun bind(item: GuestServicesViewType) {
            view.setupWithListener(item.guestServicesListener)
        }
    }
}
