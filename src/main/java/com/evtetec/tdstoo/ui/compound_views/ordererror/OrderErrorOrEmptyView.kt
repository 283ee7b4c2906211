/*
 * Shows an error or empty-state screen from a DialogContent. bindData sets an optional image, the
 * title, the message, the button's click action and the button's visibility. The image is loaded
 * asynchronously with Picasso, and its callback moves the imageGuide guideline depending on
 * whether the load succeeded. As a result, the guideline can change after bindData has already
 * returned.
 */
package com.evtetec.tdstoo.ui.compound_views.ordererror

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.DialogContent
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.show
import app.ui.binding.OrderErrorOrEmptyBinding
import app.ui.interaction.ProductImageUrl
import com.evtetec.tdstoo.utils.PicassoHelper
import com.squareup.picasso.Callback

class OrderErrorOrEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: OrderErrorOrEmptyBinding =
            OrderErrorOrEmptyBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
            )

    /**
     * setOnClickListener replaces any earlier listener, so rebinding does not stack actions. The
     * supplied lambda runs on every tap.
     */
    private fun setButtonClickListener(binding: OrderErrorOrEmptyBinding, onClick: () -> Unit) {
        binding.btnContinueShopping.setOnClickListener {
            onClick()
        }
    }

    private fun setDescription(binding: OrderErrorOrEmptyBinding, description: String) {
        binding.textDescription.text = description
    }

    /**
     * An empty URL hides the image and returns before any load, leaving the guideline where it
     * was. Otherwise the URL is wrapped in ProductImageUrl, and Picasso fetches its getPngAlphaUrl
     * form.
     */
    private fun setImage(binding: OrderErrorOrEmptyBinding, imageUrl: String) {
        if (imageUrl.isEmpty()) {
            binding.imageErrorOrEmpty.hide()
            return
        }
        val productImageUrl = ProductImageUrl(imageUrl)
        PicassoHelper.getPicasso()
                .load(productImageUrl.getPngAlphaUrl())
                .into(binding.imageErrorOrEmpty, object : Callback {
                    // On success the guideline is set to 0.6 of the parent and the image is shown.
                    // On failure it is set to 0.15 and the image is hidden.
                    override fun onSuccess() {
                        binding.imageGuide.setGuidelinePercent(0.6f)
                        binding.imageErrorOrEmpty.show()
                    }

                    override fun onError(e: Exception) {
                        binding.imageGuide.setGuidelinePercent(0.15f)
                        binding.imageErrorOrEmpty.hide()
                    }
                })
    }

    private fun setTitle(binding: OrderErrorOrEmptyBinding, title: String) {
        binding.title.text = title
    }

    /**
     * The button is shown only when the content reports isEmpty(). Otherwise it is set with
     * makeInvisible rather than hide.
     */
    private fun setButtonVisibility(binding: OrderErrorOrEmptyBinding, isEmpty: Boolean) {
        with(binding.btnContinueShopping) {
            if (isEmpty) this.show() else this.makeInvisible()
        }
    }

    fun bindData(data: DialogContent) {
        setImage(binding, data.getImage())
        setTitle(binding, data.getTitle())
        setDescription(binding, data.getMessage())
        setButtonClickListener(binding, data.getAction())
        setButtonVisibility(binding, data.isEmpty())
    }

}
