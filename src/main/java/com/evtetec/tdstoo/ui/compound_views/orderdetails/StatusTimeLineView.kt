/*
 * Shows a timeline image chosen by a shipment status string and hides the image whenever the
 * string has no mapped drawable.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StatusTimeLineBinding
import app.extensions.hide
import app.extensions.show
import app.resources.DrawableResources

/**
 * Takes an AttributeSet so the view can also be inflated from XML layouts.
 */
class StatusTimeLineView constructor(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    val binding = StatusTimeLineBinding.inflate(LayoutInflater.from(context), this, true)

    // Returns -1 for an unknown status type
    private fun getTimelineDrawableId(customShipmentStatusType: String): Int {
        // Matching is exact and case-sensitive, so strings such as "Delivered" or "in progress"
        // fall through to -1.
        return when (customShipmentStatusType) {
            "inprogress" -> DrawableResources.timeline_in_progress
            "delivered" -> DrawableResources.timeline_delivered
            "shipped" -> DrawableResources.timeline_shipped
            "onitsway" -> DrawableResources.timeline_on_its_way
            else -> -1
        }
    }
    private fun isValidDrawable(drawableId: Int): Boolean {
        return drawableId != -1
    }

    private fun setTimeLineDrawable(customShipmentStatusType: String) {
        binding.timelineImage.apply {
            val id = getTimelineDrawableId(customShipmentStatusType)
            // The image is shown before its resource is set, so a view hidden for an earlier
            // unknown status reappears. For an unknown status the image is hidden but keeps its
            // last drawable.
            if (isValidDrawable(id)) {
                show()
                setImageResource(id)
            } else {
                hide()
            }
        }
    }

    fun bindShipmentStatus(customShipmentStatusType: String) {
            setTimeLineDrawable(customShipmentStatusType)
    }
}
