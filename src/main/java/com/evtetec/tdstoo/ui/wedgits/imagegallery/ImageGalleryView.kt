/*
 * A full-size paged image gallery backed by a ViewPager2 and a GalleryAdapter. setImages must be
 * called first. It builds a new adapter for the images, then stores the Events listener and
 * registers the page callback, which forwards each page selection to that listener. Previous and
 * next requests from the adapter pass through this view to the same listener.
 */
package com.evtetec.tdstoo.ui.wedgits.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import adapters.GalleryAdapter
import app.ui.binding.ImageGalleryBinding
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem

class ImageGalleryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), GalleryAdapter.Listener {

    interface Events {
        fun onPrevious()
        fun onNext()
        fun onPageChanged(position: Int)
    }

    private var binding: ImageGalleryBinding? = null
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var events: Events
    /**
     * Stops repeated setImages calls from adding a second page callback. The single callback
     * always reads the latest events value.
     */
    private var pageListenerRegistered = false

    init {
        binding = ImageGalleryBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setupPager(images: List<ImageItem>) {
        galleryAdapter = GalleryAdapter(images, this)
        binding?.pager?.adapter = galleryAdapter
    }

    private fun setEventListener(listener: Events) {
        events = listener
        registerPageListener()
    }

    fun setImages(images: List<ImageItem>, listener: Events) {
        setupPager(images)
        setEventListener(listener)
    }

    fun refreshGallery() {
        // Flips looping and redraws every item, so calling this twice restores the old mode. It
        // needs setImages to have run first.
        galleryAdapter.isLooping = !galleryAdapter.isLooping
        galleryAdapter.notifyItemRangeChanged(0, galleryAdapter.itemCount)
    }

    private fun registerPageListener() {
        if (pageListenerRegistered) return
        pageListenerRegistered = true
        binding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                events.onPageChanged(position)
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Reports false, rather than failing, before setImages has created the adapter.
     */
    val isLooping get() = this@ImageGalleryView::galleryAdapter.isInitialized && galleryAdapter.isLooping

    override fun onPrevious() {
        events.onPrevious()
    }

    override fun onNext() {
        events.onNext()
    }

    fun setCurrentPosition(position: Int) {
        binding?.pager?.setCurrentItem(position)
    }
}
