/*
 * Shows a rating image with a caption and builds an accessibility description for its container
 * from the same image name and description text. The injected environment configuration is needed
 * to load the image, so the injection in init has to happen before setRating draws anything.
 * Drawing and the content description are handled separately: the views are only filled when an
 * image name is present, while the description is built for every combination of inputs.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.utils.PicassoHelper
import app.ui.binding.EsrbLayoutBinding
import app.extensions.show
import javax.inject.Inject
import app.resources.StringResources

class EsrbView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    private val binding = EsrbLayoutBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        AndroidApplication.applicationComponent.inject(this)
    }

    fun setRating(image: String?, description: String?) {
        updateRatingViews(image, description)
        updateContentDescription(image, description)
    }

    /**
     * Takes the text after the last underscore of the image name, so "rating_m" gives "m"; a name
     * with no underscore is returned whole, and null or empty gives an empty string.
     */
    private fun extractRatingSuffix(image: String?): String =
        image?.takeIf { it.isNotEmpty() }?.split("_")?.last().orEmpty()

    private fun updateRatingViews(image: String?, description: String?) {
        val hasImage = !image.isNullOrEmpty()

        // Without an image, or before the configuration has been injected, the container and its
        // views are left as they were.
        if (!hasImage || !::environmentConfiguration.isInitialized) return

        binding.container.show()

        PicassoHelper.loadBaseImageTiles(environmentConfiguration, image)
            .into(binding.esrbImage)

        val ratingText = resources.getString(StringResources.rating)
        // Commas are stripped from the description before it is joined to the rating label and
        // parsed as HTML.
        val text = if (!description.isNullOrEmpty()) {
            "$ratingText ${description.replace(",", "")}"
        } else {
            ratingText
        }
        binding.esrbDescription.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun updateContentDescription(image: String?, description: String?) {
        val hasImage = !image.isNullOrEmpty()
        val hasDescription = !description.isNullOrEmpty()

        val ratingSuffix = extractRatingSuffix(image)
        // When neither an image nor a description is present, the content description becomes an
        // empty string.
        binding.container.contentDescription = when {
            hasImage && hasDescription -> context.getString(
                StringResources.mpaa_rating_with_description,
                context.getString(StringResources.rating),
                ratingSuffix,
                description
            )
            hasDescription -> context.getString(
                StringResources.mpaa_rating,
                context.getString(StringResources.rating),
                description
            )
            hasImage -> context.getString(
                StringResources.mpaa_rating,
                context.getString(StringResources.rating),
                ratingSuffix
            )
            else -> ""
        }
    }
}
