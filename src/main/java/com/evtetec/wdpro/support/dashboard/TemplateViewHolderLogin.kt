/*
 * Binds the login card: a logo image with a built-in fallback drawable, a subtitle with its spoken
 * description, and an actions view that receives the primary and secondary CTAs along with the
 * shared action handler.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.wdpro.support.R

class TemplateViewHolderLogin constructor(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<Inline2ButtonCardItem>>(itemView) {
        private val tmploginImgvwLogo = itemView.findViewById<ImageView>(R.id.tmplogin_imgvw_logo)
        private val tmploginTxvwSubtitle =
            itemView.findViewById<TextView>(R.id.tmplogin_txvw_subtitle)
        private val tmploginActions = itemView.findViewById<ActionsView>(R.id.tmplogin_actions)

        override fun bind(cardViewItem: CardViewItem<Inline2ButtonCardItem>) {
            val cardItem = cardViewItem.cardItem

            // A missing image reference is passed on as an empty string.
            loadImage(itemView.context, cardItem.imageDefinition?.imageRef ?: "", tmploginImgvwLogo, R.drawable.my_disney_login_logo)
            tmploginImgvwLogo.contentDescription =
                cardItem.imageDefinition?.accessibilityText

            setText(tmploginTxvwSubtitle, cardItem.text)
            // Joins the text and image accessibility texts with a space; missing parts become
            // empty, so with neither present the description is a single space.
            tmploginTxvwSubtitle.contentDescription =
                "${cardItem.text?.accessibilityText ?: ""} ${cardItem.imageDefinition?.accessibilityText ?: ""}"
            tmploginActions.setActions(
                cardItem.primaryCta,
                cardItem.secondaryCta,
                actionHandler
            )
        }
    }
