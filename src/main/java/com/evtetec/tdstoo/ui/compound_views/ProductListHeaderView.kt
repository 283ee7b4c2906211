/*
 * Shows a product list header built from a ProductListHeaderData. setupHeaderContent first stores
 * the data, then binds the main text, then the sub text. Binding the main text also adjusts the
 * layout for the device type and loads a gradient into the shadow image. Because headerData is
 * lateinit and only assigned there, the private bind methods must not run before it. setSubText
 * writes the sub text directly, without touching the stored data.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DimenIds
import app.resources.DrawableResources
import app.ui.binding.ProductListHeaderViewBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.models.productlistpage.ProductListHeaderData
import com.evtetec.tdstoo.utils.PicassoHelper

class ProductListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ProductListHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    // region data

    private lateinit var headerData: ProductListHeaderData

    // endregion

    //----- Init -----------------------------------------------------------------
    // region init

    private fun setHeaderData(data: ProductListHeaderData) {
        // Must run before any bind method, which would otherwise throw on the uninitialised
        // lateinit.
        headerData = data
    }

    // endregion

    //----- Encapsulated Body ------------------------------------------------------------------
    // region body

    fun setupHeaderContent(headerData: ProductListHeaderData){
        // Initialize
        setHeaderData(headerData)

        // Layout
        bindMainText()
        bindSubText()
    }

    /**
     * A null argument is ignored, so the current sub text stays as it is.
     */
    fun setSubText(subText: CharSequence?) {
        subText?.let {
            binding.subText.text = it
        }
    }

    private fun bindMainText() {
        binding.mainText.text = headerData.mainText

        // Runs on every setup call, so the gradient image is reloaded each time.
        applyHeaderLayout()
    }

    private fun applyHeaderLayout() {
        // Tablets narrow the main text to 65% of the constraint width; other devices shift the
        // shadow's content sideways instead.
        if (DeviceUtils2.isTablet()) {
            // Tablet: adjust the main text's layout params
            with(binding.mainText) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.65f
                    // Assigning the mutated params back to the view is what makes the new
                    // percentage width take effect.
                    layoutParams = this
                }
            }
        }
        else {
            // Otherwise: offset the shadow image horizontally
            binding.shadow.scrollX = DeviceUtils2.getDimenPixelSize(DimenIds.dimen_210)
        }

        PicassoHelper.getPicasso().load(DrawableResources.gradient_plp_text_header).into(binding.shadow)
    }

    private fun bindSubText() {
        with(binding.subText) {
            // An empty sub text leaves whatever text the view already shows, including text set
            // through setSubText.
            if (headerData.subText.isNotEmpty()) {
                text = headerData.subText
            }
        }
    }

    // endregion
}
