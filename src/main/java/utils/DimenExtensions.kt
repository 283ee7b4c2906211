package utils

import android.view.View
import androidx.annotation.DimenRes

/** The dimension resource as whole pixels for this view's resources (RecommendedChipGroup's chip margins). */
fun View.dimenToPixels(@DimenRes dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)
