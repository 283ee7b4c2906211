/*
 * Restyles the base recommender card for onboarding. After the base bind fills the card, the
 * subtitle gets a larger size, the CTA actions are reattached below a barrier, and the text and
 * button colors are overridden.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

class TemplateViewHolderRecommenderOnboardingCard(itemView: View, actionHandler: ActionHandler) :
    TemplateViewHolderRecommenderCard(itemView, actionHandler) {
    override fun bind(cardViewItem: RecommenderCellCardItem) {
        // Must run first, because every change below overrides what the base bind set.
        super.bind(cardViewItem)
        // Change subtitle text size for the onboarding card
        subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.resources.getDimension(R.dimen.font_size_16)
        )
        // Attach the cta actions' top to the barrier with a normal margin
        val cardContentSet = ConstraintSet()
        // Cloning copies all current constraints of cardContent, so only the CTA top link changes
        // when the set is applied back.
        cardContentSet.clone(cardContent)
        // getDimension returns pixels as a float, and toInt truncates that value for the margin.
        cardContentSet.connect(
            ctaActions.id,
            ConstraintSet.TOP,
            R.id.cta_actions_top_barrier,
            ConstraintSet.BOTTOM,
            itemView.resources.getDimension(R.dimen.margin_normal).toInt()
        )
        cardContentSet.applyTo(cardContent)
        // Change the color of the text and buttons
        title.setTextColor(Color.WHITE)
        subtitle.setTextColor(Color.WHITE)
        ctaActions.setPrimaryButtonColor(R.color.text_white, R.color.disney_blue)
        ctaActions.setSecondaryButtonColor(R.color.text_white)
    }
}
