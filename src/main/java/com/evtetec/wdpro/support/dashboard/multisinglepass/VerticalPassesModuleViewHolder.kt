/*
 * Binds a dashboard card that shows a header with a title and an icon over a gradient background,
 * with a vertical list of pass sub-cards below it. Each bind styles the header from the item's
 * cardItem. It then either gives the cards to the one adapter this holder owns and shows the list,
 * or hides the list when there are no cards. The adapter and divider are created once per holder
 * and reused, so the list setup runs again each time a recycled holder is bound.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.animation.LayoutTransition
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.PassesContainerModuleItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.extensions.setTextWithVisibilityToggle
import com.evtetec.wdpro.support.util.ColorUtil
import com.evtetec.wdpro.support.util.animation.DashBoardItemAnimator
import com.evtetec.wdpro.support.views.AnimatedImageView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.picasso.Picasso

@Instrumented
class VerticalPassesModuleViewHolder(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<PassesContainerModuleItem>>(itemView) {

    private var rootBackground: View =
        itemView.findViewById(R.id.vertical_sp_module_root_container)
    private val headerSection: ConstraintLayout = this.itemView.findViewById<ConstraintLayout>(
        R.id.header_section
    )
    private var moduleTitle: TextView =
        itemView.findViewById(R.id.vertical_sp_module_card_title)
    private var moduleIcon: AnimatedImageView =
        itemView.findViewById(R.id.vertical_sp_module_card_icon)
    private val subCardRv: RecyclerView = itemView.findViewById(R.id.sp_sub_cards_rv)
    /**
     * One adapter per holder, created empty; bind replaces its contents through setData instead of
     * building a new adapter.
     */
    private val passesSubCardsAdapter =
        PassesContainerAdapter(ArrayList(), actionHandler)
    private val divider = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)

    /**
     * Null or empty text leaves the view's existing contentDescription unchanged.
     */
    private fun setAccessibilityText(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.contentDescription = text
        }
    }

    override fun bind(cardViewItem: CardViewItem<PassesContainerModuleItem>) {
        val cardItem = cardViewItem.cardItem
        // Lets the header animate layout changes of its children, such as size changes.
        headerSection.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        ColorUtil.setBackgroundGradient(rootBackground, cardItem.backgroundGradient)
        setTextWithVisibilityToggle(moduleTitle, cardViewItem.cardItem.title?.text)
        // -0x1000000 is the ARGB int 0xFF000000, opaque black, and is used when the title or its
        // textColor is null.
        moduleTitle.setTextColor(
            cardItem.title?.textColor?.getColor(
                itemView.context,
                R.color.black
            )
                ?: -0x1000000
        )
        setAccessibilityText(moduleTitle, cardViewItem.cardItem.titleAccessibility)

        val iconImageUrl = cardViewItem.cardItem.iconURL
        if (iconImageUrl != null) {
            // The downloaded picture goes only into the static image of the animated icon.
            Picasso.get().load(iconImageUrl)
                .into(moduleIcon.staticImageView)
        }
        val vCardList = cardViewItem.cardItem.cards
        if (!vCardList.isNullOrEmpty()) {
            passesSubCardsAdapter.setData(vCardList)
            subCardRv.visibility = View.VISIBLE
            subCardRv.adapter = passesSubCardsAdapter
            subCardRv.itemAnimator = DashBoardItemAnimator()
            // Nested scrolling is off, so scroll gestures go to the enclosing scrolling parent
            // rather than to this inner list.
            subCardRv.isNestedScrollingEnabled = false
            subCardRv.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // Not fixed size, because the list's height depends on how many sub-cards are bound.
            subCardRv.setHasFixedSize(false)
            try {
                // Removes the divider added by an earlier bind so that a recycled holder does not
                // stack dividers. On the first bind there is no decoration at index 0, so the call
                // throws and the exception is only logged.
                subCardRv.removeItemDecorationAt(0)
            } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                LogInstrumentation.e(
                    PassesContainerModuleItem::class.java.name,
                    indexOutOfBoundsException.message.toString()
                )
            }
            divider.apply {
                // If the drawable cannot be resolved, no divider is added on this bind.
                ContextCompat.getDrawable(itemView.context, R.drawable.divider_passes_sub_cards)
                    ?.let {
                        setDrawable(
                            it
                        )
                        subCardRv.addItemDecoration(this@apply)
                    }
            }
        } else {
            // Null or empty cards collapse the list with GONE so that it takes no space.
            subCardRv.visibility = View.GONE
        }
    }
}
