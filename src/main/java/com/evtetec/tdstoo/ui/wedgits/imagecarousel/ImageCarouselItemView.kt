/*
 * A base carousel cell that inflates its own layout into itself and loads an image by URL with
 * Picasso. An image is loaded either by assigning mediaItem or by calling bindImageItem. Both go
 * through setImageView, which does nothing if the inner image view is missing.
 */
package com.evtetec.tdstoo.ui.wedgits.imagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.R
import com.squareup.picasso.Picasso
import app.ui.binding.ImageCarouselItemBinding
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem

open class ImageCarouselItemView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private lateinit var itemClickListener: (position: Int, selection: String) -> Unit
    var mediaItem: MediaItem? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the last loaded image on screen.
            value?.let { setImageView(it.imageUrl) }
        }
    private var imageView: ImageView? = null

    init {
        val binding = ImageCarouselItemBinding.inflate(LayoutInflater.from(context), this)
        imageView = binding.image
    }

    private fun loadImage(url: String, view: ImageView) {
        // fit() waits until the view has a size and resizes the image to it, which centerCrop
        // needs. The gray placeholder shows until the image arrives.
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.image_gray_placeholder)
            .fit()
            .centerCrop()
            .into(view)
    }

    private fun setImageView(url: String) {
        imageView?.let { view ->
            loadImage(url, view)
        }
    }

    fun bindImageItem(imageItem: ImageItem) {
        setImageView(imageItem.imageUrl)
    }

    fun setItemClickListener(listener: (position: Int, selection: String) -> Unit) {
        this.itemClickListener = listener
    }
}
