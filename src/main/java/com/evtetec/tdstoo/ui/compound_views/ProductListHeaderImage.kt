package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.show
import app.resources.DrawableResources
import app.ui.binding.ProductListHeaderImageBinding
import app.ui.interaction.ProductImageUrl
import com.evtetec.tdstoo.utils.PicassoHelper
import com.squareup.picasso.Picasso

/**
 * Custom image header view used for the PLP
 */
class ProductListHeaderImage @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ProductListHeaderImageBinding.inflate(LayoutInflater.from(context), this, true)
    //---------------------------------------------------------------------
    //region Body
    //---------------------------------------------------------------------
    private val backgroundImage: ImageView get() = binding.headerBackgroundImage
    /**
     * Stays unset until setBackgroundUrl stores a value; it is only read after the isInitialized
     * check in hasBackgroundImageId.
     */
    private lateinit var backgroundImageId: String
    private val picasso: Picasso = PicassoHelper.getPicasso()
    private var isAllRefinementFlow: Boolean = true

    /**
     * Loads the background image from the URL built for the background image id.
     */
    private fun loadBackgroundFromId() {
        val imageUrl = ProductImageUrl(backgroundImageId).getPngAlphaUrl()
        picasso.load(imageUrl).fit().centerCrop().into(backgroundImage)
    }

    /**
     * Stores the background image id unless the update should be skipped.
     */
    private fun setBackgroundUrl(backgroundId: String?) {
        // Outside the All refinement flow a null or empty id is ignored, so a previously stored id
        // is kept and loaded again.
        if (shouldSkipBackgroundUpdate(backgroundId)) return

        // In the All refinement flow a null id becomes empty, which makes refreshBackground fall
        // back to the default image.
        backgroundImageId = backgroundId.orEmpty()
    }

    /**
     * Describes whether or not the background id should be ignored
     */
    private fun shouldSkipBackgroundUpdate(backgroundId: String?) = !isAllRefinementFlow && backgroundId.isNullOrEmpty()

    /**
     * Whether a non-empty background image id has been set.
     */
    private fun hasBackgroundImageId(): Boolean {
        // The isInitialized check avoids the exception a lateinit read throws when no id was ever
        // stored.
        return ::backgroundImageId.isInitialized && backgroundImageId.isNotEmpty()
    }

    /**
     * Loads the default background image for PLPs, only in the All refinement flow.
     */
    private fun loadDefaultBackground() {
        // Outside this flow, with no id, nothing is loaded and the view keeps whatever image it
        // last held.
        if (isAllRefinementFlow) {
            picasso.load(DrawableResources.plp_header_background).fit().centerCrop().into(backgroundImage)
        }
    }

    /**
     * Shows the background image and loads it from the id when one is set; otherwise loads the default image.
     */
    private fun refreshBackground() {
        backgroundImage.show()
        when {
            hasBackgroundImageId() -> loadBackgroundFromId()
            else ->                   loadDefaultBackground()
        }
    }

    /**
     * Lays out the image header.
     *
     * @param backgroundImageId String - Value that has the id of the background image for the
     *                                   current category.
     *
     * @param allRefinementFlow Boolean - Describes whether or not the Product List flow is an All refinement
     *                                    or not.
     */
    fun setupHeaderImage(backgroundImageId: String?, allRefinementFlow: Boolean) {
        // The flag is set first because setBackgroundUrl and refreshBackground both read it.
        setIsAllRefinementFlowValue(allRefinementFlow)
        setBackgroundUrl(backgroundImageId)
        refreshBackground()
    }

    private fun setIsAllRefinementFlowValue(isAllRefinementFlow: Boolean) {
        this.isAllRefinementFlow = isAllRefinementFlow
    }
    //endregion Body
}
