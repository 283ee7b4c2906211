/*
 * Binds a hub section header: a colored band with a header text and an optional icon. The whole
 * item is clickable only when its call-to-action is a deep link with a non-blank URL. The band
 * falls back to black, and the text and icon fall back to white.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubSectionHeaderCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubSectionHeader(
   itemView: View,
   private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubSectionHeaderCardItem>>(itemView) {
   private val ctx: Context = itemView.context
   private val headerTxtVw: TextView
   private val iconVw: TextView
   private val contentWrapper: ConstraintLayout

   init {
      headerTxtVw = itemView.findViewById(R.id.header_txt_vw)
      iconVw = itemView.findViewById(R.id.icon_vw)
      contentWrapper = itemView.findViewById(R.id.content_wrapper)
      TextViewCompat.setLineHeight(headerTxtVw, itemView.resources.getDimensionPixelSize(R.dimen.hub_section_header_line_height))
   }

   /**
    * Clearing the listener matters because the holder is reused; otherwise a header bound earlier
    * with a link would stay clickable.
    */
   private fun disableCTAView() {
      itemView.isEnabled = false
      itemView.setOnClickListener(null)
   }

   override fun bind(cardViewItem: CardViewItem<HubSectionHeaderCardItem>) {
      val cardItem = cardViewItem.cardItem

      contentWrapper.setBackgroundColor(
              ViewUtil.computeEffectiveColor(ctx, cardItem.backgroundColorHex, android.R.color.black)
      )

      //CTA or Text properties
      if (cardItem.cta?.action is Action.DeepLink && (cardItem.cta?.action as Action.DeepLink).url.isNotBlank()) {
         // The cast in the condition runs only after the is-check passes, because && stops at the
         // first false operand. Enabling is repeated here because disableCTAView may have turned
         // the item off on an earlier bind.
         itemView.isEnabled = true
         setupAction(itemView, cardItem.cta, actionHandler)
      } else {
         disableCTAView()
      }
      headerTxtVw.text = cardItem.cta?.text?.text
      AccessibilityUtil.setTextViewContentDescription(headerTxtVw, cardItem.cta?.text?.accessibilityText, true)
      headerTxtVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, cardItem.cta?.text?.textColorHex, android.R.color.white))

      //If icon not null, applying icon properties
      if (cardItem.icon != null) {
         // The icon's spoken label is the view_all string formatted into the dashboard button
         // template, not the icon's text.
         val accessibilityPrefix = itemView.context.getString(
            R.string.accessibility_dashboard_button,
            itemView.context.getString(R.string.view_all)
         )
         AccessibilityUtil.setTextViewContentDescription(iconVw, accessibilityPrefix)
         iconVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, cardItem.iconColorHex, android.R.color.white))
         // Visibility is set after this block in both cases, so a null icon hides the view while
         // the text and description from an earlier bind stay on it.
         iconVw.text = cardItem.icon
      }

      //Visibility for Icon
      iconVw.visibility = if (cardItem.icon == null) View.GONE else View.VISIBLE
   }
}
