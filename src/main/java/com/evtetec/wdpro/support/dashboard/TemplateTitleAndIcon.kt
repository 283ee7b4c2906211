/*
 * Binds a title-and-icon card. bind clears both images, loads the foreground and background images
 * when their refs are set, then sets the title and a button-style accessibility label. The primary
 * and secondary CTAs go to the actions view, with flags for whether each shares the module CTA's
 * deeplink. A module CTA makes the whole card clickable.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.util.ImageUtils

class TemplateTitleAndIcon(itemView: View, actionHandler: ActionHandler) : ViewHolder<CardViewItem<TitleAndIconCardItem>>(itemView) {
    private val tmpTitleAndIconBackgroundContainer: ImageView = itemView.findViewById<View>(R.id.tmp_title_and_icon_background_container) as ImageView
    private val tmpTitleAndIconTitle: TextView = itemView.findViewById<View>(R.id.tmp_title_and_icon_title) as TextView
    private val tmpTitleAndIconImage: LottieAnimationView = itemView.findViewById<View>(R.id.tmp_title_and_icon_image) as LottieAnimationView
    private val tmpTitleAndIconActions: ActionsView = itemView.findViewById<View>(R.id.tmp_title_and_icon_actions) as ActionsView
    private val actionHandler: ActionHandler
    override fun bind(cardViewItem: CardViewItem<TitleAndIconCardItem>) {
        val view = itemView
        val cardItem = cardViewItem.cardItem
        // Clearing first stops a recycled holder from showing the previous card's image when this
        // card has no image ref.
        tmpTitleAndIconImage.setImageDrawable(null)
        tmpTitleAndIconBackgroundContainer.setImageDrawable(null)
        cardItem.imageDefinition.imageRef?.let { ImageUtils.loadImage(view.context, it, tmpTitleAndIconImage) }
        cardItem.backgroundImageDefinition.imageRef?.let { ImageUtils.loadImage(view.context, it, tmpTitleAndIconBackgroundContainer) }
        val title = cardItem.title
        tmpTitleAndIconTitle.text = title.text
        // The label is built from the accessibility text, not the visible title.
        tmpTitleAndIconTitle.contentDescription = this.itemView.resources.getString(R.string.accessibility_dashboard_button, title.accessibilityText)
        setCTAs(cardItem.primaryCta, cardItem.secondaryCta, cardItem.moduleCta, view)
    }

    fun setCTAs(actionPrimary: CTA?, actionSecondary: CTA?, actionModule: CTA?, view: View) {
        tmpTitleAndIconActions.setActions(actionPrimary, actionSecondary, actionHandler, actionPrimary.isDeeplinkSame(actionModule), actionSecondary.isDeeplinkSame(actionModule))
        // Without a module CTA the listener is removed, so a recycled view does not keep the
        // previous card's click action.
        if (actionModule != null) {
            super.setupAction(view, actionModule, actionHandler)
        } else view.setOnClickListener(null)
    }

    init {
        // Stored here because the constructor parameter is not declared as a property.
        this.actionHandler = actionHandler
    }
}
