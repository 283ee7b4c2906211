/*
 * Binds recently viewed modules into a RecyclerView. onCreateViewHolder wraps a new
 * RecentlyViewedView together with the parent's width, and bind casts the generic holder and view
 * type before forwarding the module, width and behavior to the view.
 */
package app.recentlyviewed.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import com.evtetec.tdstoo.network.models.viewtypes.recentlyviewed.RecentlyViewedViewType
import com.evtetec.tdstoo.ui.wedgits.recentlyviewed.RecentlyViewedView

class RecentlyViewedAdapter : ItemViewBinder {
    fun bindItem(
        holder: RecentlyViewedViewHolder,
        recentlyViewedViewType: RecentlyViewedViewType
    ) = holder.bind(recentlyViewedViewType)

    /**
     * The width is captured once, when the holder is created; it is zero if the parent has not
     * been measured yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecentlyViewedViewHolder =
            RecentlyViewedViewHolder(
                    RecentlyViewedView(parent.context),
                    parent.measuredWidth
            )

    /**
     * Both casts throw if this binder receives any holder or view type other than the recently
     * viewed ones.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, viewType: ViewTypeProvider) =
            bindItem(viewHolder as RecentlyViewedViewHolder, viewType as RecentlyViewedViewType)

    class RecentlyViewedViewHolder(
            private val view: RecentlyViewedView,
            private val measuredWidth: Int
    ) : RecyclerView.ViewHolder(view) {
        fun bind(recentlyViewedViewType: RecentlyViewedViewType) =
                view.bind(
                        recentlyViewedViewType.recentlyViewedModule,
                        measuredWidth,
                        recentlyViewedViewType.behavior
                )
    }
}
