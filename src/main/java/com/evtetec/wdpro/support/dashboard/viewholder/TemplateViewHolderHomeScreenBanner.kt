/*
 * Binds one home-screen banner card into its views: the three texts go straight into text views,
 * the icon and background images load through ImageUtils, and the two buttons and the tap on the
 * whole card are wired to the shared action handler. The views are looked up once, when the holder
 * is built. bind fills them again for every card shown, so a reused holder takes the new card's
 * values.
 */
package com.evtetec.wdpro.support.dashboard.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HomeScreenBannerCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.util.ImageUtils

/**
 * The home screen banner: texts and an icon over a background image, with up to two buttons; a
 * tap on the banner runs its module action.
 */
class TemplateViewHolderHomeScreenBanner(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<HomeScreenBannerCardItem>>(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tmp_banner_title)
    private val subtitle: TextView = itemView.findViewById(R.id.tmp_banner_subtitle)
    private val time: TextView = itemView.findViewById(R.id.tmp_banner_time)
    private val icon: ImageView = itemView.findViewById(R.id.tmp_home_screen_icon)
    private val background: ImageView = itemView.findViewById(R.id.tmp_banner_background)
    private val actions: ActionsView = itemView.findViewById(R.id.tmp_banner_actions)

    override fun bind(cardViewItem: CardViewItem<HomeScreenBannerCardItem>) {
        val cardItem = cardViewItem.cardItem
        title.setText(cardItem.title)
        subtitle.setText(cardItem.subtitle)
        time.setText(cardItem.time)
        // The icon is hidden when its reference is null or empty, so a card without an icon leaves
        // no blank slot. The load below skips only a null reference, so an empty one is still
        // passed to the loader.
        icon.visibility = if (cardItem.icon?.imageRef.isNullOrEmpty()) View.GONE else View.VISIBLE
        cardItem.icon?.imageRef?.let { ImageUtils.loadImage(itemView.context, it, icon) }
        // A null background reference skips the load and leaves the view as it already is.
        cardItem.backgroundImage?.imageRef?.let { ImageUtils.loadImage(itemView.context, it, background) }
        // Each flag comes from isDeeplinkSame, comparing one button with the card's module action,
        // and goes to setActions next to its button.
        actions.setActions(cardItem.primaryCta, cardItem.secondaryCta, actionHandler,
            cardItem.primaryCta.isDeeplinkSame(cardItem.moduleCta), cardItem.secondaryCta.isDeeplinkSame(cardItem.moduleCta))
        // Only a card with a module action gets setupAction on the whole item view; without one,
        // nothing is attached here.
        cardItem.moduleCta?.let { setupAction(itemView, it, actionHandler) }
    }
}
