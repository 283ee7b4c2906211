/*
 * Shows one text label, with an optional color, in a RecyclerView row. ProductInfoViewType carries
 * the label and color under view type 2400. The holder captures the text view's original colors
 * once, when it is constructed, so a later bind without a color can restore them after a recycled
 * row was tinted.
 */
package app.productdetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.pritazo.ProductTextLabelColor
import app.ui.binding.InformationTextBinding
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

class ProductInfoAdapter : ItemViewBinder {

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindProductInfo(holder as ProductInfoViewHolder, item as ProductInfoViewType)
    }

    fun bindProductInfo(
        holder: ProductInfoViewHolder,
        productInfoView: ProductInfoViewType
    ) {
        holder.bind(productInfoView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InformationTextBinding.inflate(inflater, parent, false)
        return ProductInfoViewHolder(binding)
    }

    class ProductInfoViewType(
        val textLabelColor: ProductTextLabelColor
    ) : FlatRecyclerViewType(2400)

    class ProductInfoViewHolder(
        private val binding: InformationTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read before any bind, so it holds the colors from the inflated layout rather than a
         * color set by an earlier item.
         */
        private val defaultTextColors = binding.message.textColors

        /**
         * The label text is replaced on every bind. The color is set when one is given, else the default is restored.
         */
        fun bind(productInfoView: ProductInfoViewType) {
            val textLabelColor = productInfoView.textLabelColor
            binding.message.text = textLabelColor.textLabel
            applyTextColor(textLabelColor)
        }

        /**
         * Sets a color on every call, so a recycled holder never keeps the color of its previous
         * item. For example, textColor -1 resets to defaultTextColors, and any other int is
         * applied as a single color.
         */
        private fun applyTextColor(productTextLabelColor: ProductTextLabelColor) {
            val color = productTextLabelColor.textColor
            // -1 restores the default text color
            if (color != -1) {
                binding.message.setTextColor(color)
            } else {
                binding.message.setTextColor(defaultTextColors)
            }
        }
    }
}
