/*
 * Inflates a header row for a RecyclerView list and binds no data to it, so the row shows only the
 * layout's fixed content. bind2 casts the adapter's generic holder and item to the header types
 * and passes them to an empty bindItem.
 */
package profile.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.LayoutResources as Layout
import com.evtetec.tdstoo.network.models.viewtypes.profile.MoreMenuHeaderItem

class MoreMenuHeaderDelegate :
    ItemViewBinder {

    class MoreMenuHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): MoreMenuHeaderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(Layout.item_profile_more_info_header, parent, false)
        return MoreMenuHeaderViewHolder(view)
    }

    /**
     * These casts throw ClassCastException if the adapter sends another holder or item type here.
     */
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) =
        bindItem(holder as MoreMenuHeaderDelegate.MoreMenuHeaderViewHolder, item as MoreMenuHeaderItem)

    fun bindItem(holder: MoreMenuHeaderViewHolder, item: MoreMenuHeaderItem) {
        // no-op
    }
}
