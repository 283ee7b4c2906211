/*
 * Shows an animated-image card through a HeroImageView, playing its Lottie animation when the row
 * is attached and clearing it when the row is recycled.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View

class TemplateViewHolderAnimatedImage(itemView: View) : ViewHolder<CardViewItem<AnimatedImageCardItem>>(itemView) {

    /**
     * Null when the row view is not a HeroImageView, so the hero calls below are skipped.
     */
    private val heroImageView = (itemView as? HeroImageView)

    override fun bind(cardViewItem: CardViewItem<AnimatedImageCardItem>) {
        val cardItem = cardViewItem.cardItem
        heroImageView?.setImage(cardItem)
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        heroImageView?.lottieAnimationView()?.let { lottieAnimationView ->
            clearLottieAnimationOnViewRecycled(lottieAnimationView)
        }
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        playAnimation(cardViewItem, heroImageView?.lottieAnimationView())
    }

}
