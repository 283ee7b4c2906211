/*
 * Shows promotion banners in a RecyclerView. onCreateViewHolder inflates the promotion banner
 * binding into a BannerViewHolder. bind casts the generic holder and item to BannerViewHolder and
 * BlueBannerView before binding them. When the list uses a staggered grid, each banner is
 * stretched across all columns, and then it is given its promotion and click listener.
 */
package ui.banner

import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evtetec.tdstoo.network.models.viewtypes.banner.BlueBannerView
import app.ui.binding.PromotionBannerBinding

class BannerAdapter : ItemViewBinder {

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // false means the RecyclerView attaches the view itself later; parent still supplies the
        // layout params.
        val binding = PromotionBannerBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // The casts throw ClassCastException if this binder is given any other holder or item
        // type.
        bindBanner(holder as BannerViewHolder, item as BlueBannerView)
    }

    fun bindBanner(holder: BannerViewHolder, item: BlueBannerView) {
        setFullSpan(holder)
        holder.setBanner(item)
    }

    /**
     * Layout params from other layout managers fail the safe cast, and the call then does nothing.
     */
    private fun setFullSpan(holder: BannerViewHolder) {
        ((holder.itemView.layoutParams) as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    class BannerViewHolder(itemViewBinding: PromotionBannerBinding) : RecyclerView.ViewHolder(itemViewBinding
        .root) {

        private val promotionBanner = itemViewBinding.promotionBanner

        fun setBanner(blueBannerView: BlueBannerView) {
            // The first two destructured components of BlueBannerView are the promotion and its
            // click listener, and the listener is set before the promotion is bound.
            blueBannerView.let { (tdsPromotion, clickListener) ->
                promotionBanner.setPromoBarClickListener(clickListener)
                promotionBanner.bindPromotion(tdsPromotion.get())
            }
        }
    }

}
