/*
 * Renders a card holding a horizontal list of call-to-action buttons in a nested RecyclerView
 * backed by a ListAdapter. bind paints the card background and submits the card's items; once the
 * diff is applied, every row is rebound, because each row's width and divider depend on the
 * current item count. Each row sizes itself from the screen width, shows an icon glyph and a
 * title, and passes taps to the shared ActionHandler.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.R.id as ViewIds
import com.evtetec.wdpro.support.extensions.setPeptasiaIcon
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.DebouncedOnClickListener

class TemplateViewHolderCarouselCTAs(itemView: View,
                                     private val actionHandler: ActionHandler,
                                     private val multiItemResId: Int) :
    ViewHolder<CardViewItem<MultiCardItemBase>>(itemView) {

    private var itemListSize: Int = 0
    private var itemList: List<ShowcaseItem> =  emptyList()
    private val itemListVwCTA: RecyclerView = itemView.findViewById(ViewIds.rv_tmp_item_list_cta)
    private val itemAdapterCTA = CTAItemAdapter()

    init {
        itemListVwCTA.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // With no item animator, the full-range change notification after each submit redraws rows
        // without change animations.
        itemListVwCTA.itemAnimator = null
        itemListVwCTA.adapter = itemAdapterCTA
    }

    override fun bind(cardViewItem: CardViewItem<MultiCardItemBase>) {
        val item = cardViewItem
        val cardItem = item.cardItem

        val holderView = this.itemView
        // R.color.white is passed as the fallback colour resource.
        holderView.setBackgroundColor(ViewUtil.computeEffectiveColor(holderView.context, cardItem.backgroundColorHex, R.color.white))

        itemAdapterCTA.submitList(cardItem.items) {
            // Rows kept by the diff still depend on the item count for width and divider.
            itemAdapterCTA.notifyItemRangeChanged(0, itemAdapterCTA.itemCount)
        }
        itemList = cardItem.items
        itemListSize = itemAdapterCTA.itemCount
    }

    /**
     * Inner class, so rows can read multiItemResId and actionHandler from the owning holder.
     */
    inner class CTAItemAdapter : ListAdapter<ShowcaseItem, CarouselCTAsViewHolder>(
        DIFF_CALLBACK
    ) {

        override fun onBindViewHolder(holder: CarouselCTAsViewHolder, position: Int) {
            holder.bind(getItemAt(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCTAsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(multiItemResId, parent, false)
            // The adapter is handed to each row so the row can read the live itemCount while
            // binding.
            return CarouselCTAsViewHolder(this, view)
        }

        fun getItemAt(position: Int): ShowcaseItem {
            return getItem(position)
        }
    }

    inner class CarouselCTAsViewHolder(private val itemAdapterCTA: CTAItemAdapter, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val buttonContainer: ConstraintLayout = itemView.findViewById(ViewIds.button_container)
        private val textviewCTAButton: TextView = itemView.findViewById(ViewIds.textview_cta)
        private val textviewCTAIcon: TextView = itemView.findViewById(ViewIds.textview_cta_icon)
        private val divider: View = itemView.findViewById(ViewIds.divider)
        /**
         * Updated on every bind; the click listener reads this field, so a recycled row acts on
         * its current item.
         */
        internal lateinit var item: ShowcaseItem

        fun bind(showcaseItem: ShowcaseItem, position: Int) {
            // A few CTAs share the screen width evenly; more than that scroll at their natural width
            val availableScreen = itemView.context.resources.displayMetrics.widthPixels
            // Example: on a 1080 px wide screen, 3 CTAs give each row 360 px; with 4 or more CTAs
            // every row uses WRAP_CONTENT and the list scrolls.
            val viewWidth = if (itemAdapterCTA.itemCount <= MAX_VISIBLE_CTAS) availableScreen/itemAdapterCTA.itemCount else ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = RecyclerView.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            item = showcaseItem

            // A new listener replaces the previous one on each bind; it does nothing when the item
            // has no moduleCta.
            buttonContainer.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View?) {
                    item.moduleCta?.let {
                        actionHandler.handleAction(it.action, it.analytics)
                    }
                }
            })
            textviewCTAIcon.setPeptasiaIcon(showcaseItem.imageDefinition.imageRef, null, null)
            textviewCTAButton.text = showcaseItem.title.text
            // The screen reader reads the title text itself.
            textviewCTAButton.contentDescription = showcaseItem.title.text
            // INVISIBLE rather than GONE keeps the divider's space on the last row, so that row
            // lays out like the others.
            divider.visibility = if(position != itemAdapterCTA.itemCount-1) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {

        private const val MAX_VISIBLE_CTAS = 3

        /**
         * Both checks compare with equals, so any field change counts as a removed and inserted
         * item rather than a changed one.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowcaseItem>() {

            override fun areItemsTheSame(oldItem: ShowcaseItem,
                                         newItem: ShowcaseItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ShowcaseItem,
                newItem: ShowcaseItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
