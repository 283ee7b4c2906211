/*
 * A horizontal list of image thumbnails that shows itself only when there is more than one item.
 * bindItems must run first, because it stores the click listener that createAdapter hands to the
 * adapter. The adapter is built on the first bind and kept after that. selectItem scrolls to a
 * position and marks it selected, but the selection is skipped until an adapter exists.
 */
package com.evtetec.tdstoo.ui.wedgits.imagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.ImageCarouselAdapter
import app.ui.binding.ImageCarouselBinding
import decorations.ItemSpacingDecoration
import app.extensions.hide
import app.extensions.show
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem

class ImageCarouselView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var binding: ImageCarouselBinding? = null
    private lateinit var imageCarouselClickListener: (position: Int, selection: String) -> Unit
    private lateinit var adapter: ImageCarouselAdapter

    init {
        binding = ImageCarouselBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun notifySelected(position: Int) {
        if (hasAdapter()) {
            adapter.select(position)
        }
    }

    private fun setupAdapter(imageItems: List<ImageItem>) {
        if (!hasAdapter()) adapter = createAdapter(imageItems)
        binding?.recyclerView?.adapter = adapter
    }

    private fun updateItems(imageItems: List<ImageItem>) {
        // With zero or one item the whole view is hidden, so a list of 1 image shows no carousel.
        if (imageItems.size > 1) {
            show()
            binding?.recyclerView?.show()
            // This is checked before setupAdapter builds the adapter, so the spacing decoration is
            // added only once, on the first bind with more than one item.
            if (!hasAdapter()) binding?.recyclerView?.addItemDecoration(ItemSpacingDecoration(context))
            setupAdapter(imageItems)
        } else hide()
    }

    fun bindItems(imageItems: List<ImageItem>, listener: (position: Int, selection: String) -> Unit) {
        this.imageCarouselClickListener = listener
        updateItems(imageItems)
    }

    fun selectItem(position: Int) {
        scrollToPosition(position)
        notifySelected(position)
    }

    private fun createAdapter(imageItems: List<ImageItem>) =
        ImageCarouselAdapter(imageItems, imageCarouselClickListener)

    private fun scrollToPosition(position: Int) {
        binding?.recyclerView?.smoothScrollToPosition(position)
    }

    private fun hasAdapter() = this::adapter.isInitialized
}
