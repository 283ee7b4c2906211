/*
 * Shows a product rating both as a rating bar and as text, along with an optional review count,
 * using a layout inflated into this view at construction.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StringResources
import app.ui.binding.ReviewsViewBinding

class ReviewsView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)  {

    private var binding: ReviewsViewBinding? = null

    init {
        binding = ReviewsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setRatingAndReviewCount(rating: Float, reviewsCount: Int?) {
        updateRatingAndCount(rating, reviewsCount)
    }

    private fun updateRatingAndCount(rating: Float, reviewsCount: Int?) {
        binding?.ratingBar?.setRating(rating)
        binding?.rating?.text = rating.toString()
        // A null count leaves the earlier count text in place. The rating text is the plain float,
        // so 4.5 reads "4.5".
        if(reviewsCount != null)
            binding?.reviewsCount?.text = context.getString(StringResources.reviews_count, reviewsCount)
    }
}
