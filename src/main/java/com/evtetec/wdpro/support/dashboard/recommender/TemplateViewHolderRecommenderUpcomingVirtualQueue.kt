/*
 * Binds an upcoming virtual queue recommender card into its item view. It paints a top-to-bottom
 * gradient from two color strings, fills the header, title and description texts, wires the
 * call-to-action buttons to the action handler, and loads the background image with Glide. After
 * the texts are set, it re-anchors views through the shared ConstraintSet. The first description
 * line starts either at the parent edge or after the description icon, and the action block sits
 * below whichever description line is the last one shown. Each branch clones the live layout
 * before connecting and applying, so constraints left by an earlier bind of a recycled view are
 * overwritten.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderUpcomingVirtualQueueCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderRecommenderUpcomingVirtualQueue(
    itemView: View,
    private val actionHandler: ActionHandler,
) : ViewHolder<CardViewItem<RecommenderUpcomingVirtualQueueCardItem>>(itemView) {
    companion object {
        /**
         * Radix for parsing icon ids as hexadecimal code points; for example "41" parses to 65 and
         * becomes the one-character string "A".
         */
        const val HEXADECIMAL_RADIX = 16
    }

    private val headerIconId: TextView = itemView.findViewById(R.id._headerIconId)
    private val header: TextView = itemView.findViewById(R.id._header)
    private val title: TextView = itemView.findViewById(R.id._title)
    private val descriptionIconId: TextView = itemView.findViewById(R.id._descriptionIconId)
    private val firstLineDescription: TextView = itemView.findViewById(R.id._firstLineDescription)
    private val firstLineDescriptionBold: TextView = itemView.findViewById(R.id._firstLineBoldDescription)
    private val secondLineDescription: TextView = itemView.findViewById(R.id._secondLineDescription)
    private val secondLineDescriptionBold: TextView = itemView.findViewById(R.id._secondLineBoldDescription)
    private val actionViews: ActionsView = itemView.findViewById(R.id.ctas_action_view)
    private val backgroundTranslucentImage: ImageView = itemView.findViewById(R.id.background_translucent_star_image)
    private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.parent_constraint_layout)
    /**
     * One ConstraintSet is reused for every bind of this holder; it carries no state between uses
     * because every use starts with clone.
     */
    private val constraintSet: ConstraintSet = ConstraintSet()

    override fun bind(cardViewItem: CardViewItem<RecommenderUpcomingVirtualQueueCardItem>) {
        //Background image and gradient:
        val colors = intArrayOf(
            Color.parseColor(cardViewItem.cardItem.backgroundGradientStart),
            Color.parseColor(cardViewItem.cardItem.backgroundGradientEnd)
        )

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
        // malformed gradient value aborts the bind before any text is set.
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        val url = Uri.parse(cardViewItem.cardItem.backgroundImageUrl)

        constraintLayout.setBackground(gradient)
        // A header icon id that is not valid hex gives null, which leaves the text view empty
        // instead of throwing.
        headerIconId.text =
            cardViewItem.cardItem.headerIconId.toIntOrNull(HEXADECIMAL_RADIX)?.toChar()?.toString()
        header.text = cardViewItem.cardItem.header
        title.text = cardViewItem.cardItem.title
        // The description icon id may be null as well; either null or unparseable leaves the text
        // empty, and that empty text selects the hidden-icon branch below.
        descriptionIconId.text =
            cardViewItem.cardItem.descriptionIconId?.toIntOrNull(HEXADECIMAL_RADIX)?.toChar()?.toString()
        firstLineDescription.text = cardViewItem.cardItem.firstLineDescription
        firstLineDescriptionBold.text = cardViewItem.cardItem.firstLineBoldDescription
        secondLineDescription.text = cardViewItem.cardItem.secondLineDescription
        secondLineDescriptionBold.text = cardViewItem.cardItem.secondLineDescriptionBold

        //CTA's setup
        actionViews.setPrimaryButtonColor(R.color.white)
        actionViews.setSecondaryButtonColor(R.color.white)
        actionViews.setActions(
            cardViewItem.cardItem.primaryCTA,
            cardViewItem.cardItem.secondaryCTA,
            actionHandler
        )
        actionViews.applySecondaryButtonStyle(cardViewItem.cardItem.secondaryButtonStyle)

        //Setting background image
        Glide.with(itemView)
            .load(url)
            .into(backgroundTranslucentImage)

        // The check is true for both null and empty text, so the icon is hidden and the first
        // description line is pinned to the parent start with a 16f margin converted by
        // ViewUtil.convertDpToPixel.
        if (descriptionIconId.text?.isEmpty() != false) {
            descriptionIconId.visibility = View.GONE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id._firstLineDescription,
                ConstraintSet.START,
                R.id.parent_constraint_layout,
                ConstraintSet.START,
                ViewUtil.convertDpToPixel(16f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        } else {
            // With an icon present, the first description line starts right after the icon's end
            // with a 4f margin.
            descriptionIconId.visibility = View.VISIBLE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id._firstLineDescription,
                ConstraintSet.START,
                R.id._descriptionIconId,
                ConstraintSet.END,
                ViewUtil.convertDpToPixel(4f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        }

        // The second line is shown only when both its regular and bold parts have text; if either
        // is missing both are hidden and the actions move up under the first line.
        if (secondLineDescription.text.isNullOrEmpty() || secondLineDescriptionBold.text.isNullOrEmpty()) {
            secondLineDescription.visibility = View.GONE
            secondLineDescriptionBold.visibility = View.GONE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id.ctas_action_view,
                ConstraintSet.TOP,
                R.id._firstLineDescription,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(7f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        } else {
            // Both second-line parts have text, so the actions hang 7f below the second line
            // instead.
            secondLineDescription.visibility = View.VISIBLE
            secondLineDescriptionBold.visibility = View.VISIBLE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id.ctas_action_view,
                ConstraintSet.TOP,
                R.id._secondLineDescription,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(7f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        }
    }
}
