package app.reviews.compose

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview

/**
 * Data class representing a photo URL with its associated review
 */
data class PhotoWithReview(
    val url: String,
    val review: DTSSReview,
    // Index of this photo, passed on when it is selected
    val photoIndex: Int,
)
