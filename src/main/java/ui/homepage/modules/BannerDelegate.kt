/*
 * Creates and binds RecyclerView holders for BannerView items. onCreateViewHolder inflates
 * FeatureBannerViewBinding, and bindItem hands the item's bannerViewModule, homepage view model
 * and listener to the inflated banner view.
 */
package ui.homepage.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.ui.binding.FeatureBannerViewBinding
import com.evtetec.tdstoo.network.models.viewtypes.modules.BannerView

class BannerDelegate : ItemViewBinder {
    class BannerViewHolder(private val binding: FeatureBannerViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bannerView: BannerView) {
            binding.bannerViewModule.bind(bannerView.bannerViewModule, bannerView.homepageViewModel, bannerView.listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view itself.
        val binding = FeatureBannerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * Both casts are unchecked, so pairing this delegate with another holder or item type throws
     * ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bind(holder as BannerViewHolder, item as BannerView)
    }

    fun bind(holder: BannerViewHolder, item: BannerView) {
        holder.bind(item)
    }
}
