/*
 * Builds a hub menu card by inflating one row per menu item into a LinearLayout. Each row shows a
 * text icon, a label, a divider and a click action. bind stores the card's divider color in a
 * field before any rows are created, because addMenuItem reads that field for every divider. It
 * then clears the container so that rows from an earlier bind of this reused holder do not pile
 * up.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubMenuCardItem
import com.evtetec.wdpro.support.dashboard.HubMenuItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubMenu(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<HubMenuCardItem>>(itemView) {

    private var dividerColorHex: String? = null
    private val ctx: Context = itemView.context

    private val menuList = itemView.findViewById<LinearLayout>(R.id.menuList)

    private fun addMenuItem(menuItem: HubMenuItem) {
        // The parent is passed only to produce layout parameters, and attachToRoot is false
        // because the row is added to menuList afterwards. The cast requires itemView to be a
        // ViewGroup.
        val viewItem = LayoutInflater.from(itemView.context).inflate(R.layout.hub_menu_item_dynamic, itemView as ViewGroup, false)

        viewItem.findViewById<TextView>(R.id.hub_menu_icon).apply {
            TextViewCompat.setLineHeight(this, itemView.resources.getDimensionPixelSize(R.dimen.dynamic_hub_menu_item_icon_line_height))
            text = menuItem.icon.imageRef
            setTextColor(ViewUtil.computeEffectiveColor(ctx, menuItem.icon.placeHolderPeptasiaColorHex, R.color.hub_menu_text_color))
        }

        viewItem.findViewById<TextView>(R.id.hub_menu_content).apply {
            TextViewCompat.setLineHeight(this, itemView.resources.getDimensionPixelSize(
                    R.dimen.dynamic_hub_menu_item_content_line_height))
            text = menuItem.moduleCta.text.text
            setTextColor(ViewUtil.computeEffectiveColor(ctx, menuItem.moduleCta.text.textColorHex, R.color.hub_menu_text_color))
            itemView.context.apply {
                // The row's spoken description uses accessibilityText when it is present and
                // otherwise the visible label, inserted into the dashboard button string.
                viewItem.contentDescription = getString(R.string.accessibility_dashboard_button, menuItem.moduleCta.text.accessibilityText
                        ?: menuItem.moduleCta.text.text)
            }
        }

        viewItem.findViewById<View>(R.id.divider).apply {
            setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, dividerColorHex, R.color.hub_menu_line_separator_color))
        }

        // The action is attached to the whole row, not only to the label.
        setupAction(viewItem, menuItem.moduleCta, actionHandler)
        menuList.addView(viewItem)
    }

    override fun bind(cardViewItem: CardViewItem<HubMenuCardItem>) {
        dividerColorHex = cardViewItem.cardItem.dividerColorHex
        itemView.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx,
                cardViewItem.cardItem.backgroundColorHex, R.color.window_background))

        menuList.removeAllViews()

        cardViewItem.cardItem.menuItems.forEach {
            addMenuItem(it)
        }
    }
}
