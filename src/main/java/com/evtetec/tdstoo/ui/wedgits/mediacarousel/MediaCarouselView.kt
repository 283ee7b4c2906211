package com.evtetec.tdstoo.ui.wedgits.mediacarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MediaCarouselAdapter
import app.ui.binding.MediaCarouselBinding
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem

/**
 * The row of media thumbnails under the product gallery: one checkable item per image or video,
 * the selected one checked. A tap reports the item's position and image url.
 */
class MediaCarouselView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = MediaCarouselBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: MediaCarouselAdapter? = null

    fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        onItemClick: (position: Int, imageUrl: String) -> Unit
    ) {
        val carouselAdapter = MediaCarouselAdapter(mediaItems) { position, imageUrl ->
            adapter?.setSelectedItem(position)
            onItemClick(position, imageUrl)
        }
        adapter = carouselAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = carouselAdapter
        if (mediaItems.isNotEmpty() && mediaItems.none { it.isChecked }) {
            carouselAdapter.setSelectedItem(0)
        }
    }

    /** Checks the item at position and brings it into view. */
    fun scrollToPosition(position: Int) {
        val carouselAdapter = adapter ?: return
        if (position !in 0 until carouselAdapter.itemCount) return
        carouselAdapter.setSelectedItem(position)
        binding.recyclerView.smoothScrollToPosition(position)
    }

    /** Drops a video that could not be played from the row. */
    fun updateVideoItem(videoItem: MediaItem?) {
        videoItem?.let { adapter?.removeItem(it) }
    }
}
