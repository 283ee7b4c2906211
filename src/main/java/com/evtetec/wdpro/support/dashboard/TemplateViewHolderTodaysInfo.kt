/*
 * Binds a dashboard card of today's info for one or more entries: a header, a primary title and
 * hours, optional secondary title and hours, action buttons and, for two or more entries, a row of
 * icon tabs. bind rebuilds the tabs and selects the stored index, which runs the tab listener and
 * then fillInParkData. fillInParkData fills the texts, actions, card click and header content
 * description from the chosen entry. The bound item is kept in a field so the listener can read
 * and update its selected index.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import com.google.android.material.tabs.TabLayout

class TemplateViewHolderTodaysInfo(
    itemView: View, val actionHandler: ActionHandler
) : ViewHolder<TodaysInfoCardViewItem>(itemView) {

    /**
     * Set at the start of bind; the tab listener and fillInParkData do nothing while it is null.
     */
    private var item: TodaysInfoCardViewItem? = null

    private val tabIconMgr = TabIconMgr()

    private val tabs: TabLayout = itemView.findViewById(R.id.tabs)
    private val tmptinfoTopguide = itemView.findViewById<View>(R.id.tmptinfo_topguide)
    private val tmptinfoTxvwHeaderTitle =
        itemView.findViewById<TextView>(R.id.tmptinfo_txvw_header_title)
    private val tmptinfoTxvwPrimaryTitle =
        itemView.findViewById<TextView>(R.id.tmptinfo_txvw_primary_title)
    private val tmptinfoTxvwPrimaryHours =
        itemView.findViewById<TextView>(R.id.tmptinfo_txvw_primary_hours)
    private val tmptinfoTxvwSecondaryTitle =
        itemView.findViewById<TextView>(R.id.tmptinfo_txvw_secondary_title)
    private val tmptinfoTxvwSecondaryHours =
        itemView.findViewById<TextView>(R.id.tmptinfo_txvw_secondary_hours)
    private val tmptinfoActions = itemView.findViewById<ActionsView>(R.id.tmptinfo_actions)

    /*
     * onTabReselected is ignored. It is fired when you click on a tab that is already selected
     * only.
     */
    private var tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Set only in onTabUnselected, so it is true when a selection replaces another tab and
        // false for a first selection, such as the one bind makes after removeAllTabs;
        // onTabSelected reads it and then clears it.
        private var tabClicked = false

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = itemView
            item?.let {
                if (tabClicked) {
                    // Only a switch away from another tab writes the new position back, so a first
                    // selection keeps the stored index.
                    it.selected = tabs.selectedTabPosition
                }
                fillInParkData(tabs.selectedTabPosition, hasSecondary(it.cardItem.items), tabClicked)
                tabClicked = false
                val todaysInfoItem = it.cardItem.items[it.selected]
                tab?.setIcon(tabIconMgr.getSelectedIcon(view.context, todaysInfoItem))
                tabIconMgr.setSelectedTabColor(view.context, tabs, todaysInfoItem)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            val view = itemView
            item?.let {
                val todaysInfoItem = it.cardItem.items[tab.position]
                tab.setIcon(tabIconMgr.getUnselectedIcon(view.context, todaysInfoItem))
            }
            tabClicked = true
        }
    }

    init {
        tabs.addOnTabSelectedListener(tabListener)
    }

    override fun bind(cardViewItem: TodaysInfoCardViewItem) {
        item = cardViewItem
        cardViewItem.let {
            val cardItem = it.cardItem
            val hasSecondary = hasSecondary(cardItem.items)

            // Secondary rows are shown or hidden for the whole card based only on the first entry,
            // through hasSecondary.
            if (!hasSecondary) {
                tmptinfoTxvwSecondaryTitle.visibility = View.GONE
                tmptinfoTxvwSecondaryHours.visibility = View.GONE
            } else {
                tmptinfoTxvwSecondaryTitle.visibility = View.VISIBLE
                tmptinfoTxvwSecondaryHours.visibility = View.VISIBLE
            }

            fill(tmptinfoTxvwHeaderTitle, cardItem.headerTitle)

            tabs.run {
                // Tabs are cleared first because the holder is reused for other items; with one
                // entry the row is hidden and no tabs are built.
                removeAllTabs()
                visibility = if (cardItem.items.size > 1) View.VISIBLE else View.GONE
            }
            if (cardItem.items.size > 1) {
                cardItem.items.forEachIndexed { pos, todaysInfoItem ->
                    val tab = todaysInfoItem
                    tabs.addTab(tabs.newTab().setIcon(tabIconMgr.getUnselectedIcon(itemView.context, tab)), false)

                    val accessibilityBuilder = ContentDescriptionBuilder(itemView.context)
                    // Builds a spoken label from the entry's primary title, its 1-based position
                    // out of the total (for example 2 of 3) and a button suffix.
                    accessibilityBuilder.appendWithSeparator(
                        itemView.context.getString(
                            R.string.accessibility_dashboard_park_tabs,
                            tab.primaryTitle?.text ?: ""
                        )
                    )
                        .appendPosition(pos + 1, cardItem.items.size)
                        .append(itemView.context.resources.getString(R.string.accessibility_button_suffix))

                    tabs.getTabAt(pos)?.let {
                        it.setCustomView(R.layout.view_todays_info_icon)
                        it.contentDescription = accessibilityBuilder.toString()
                    }
                }


                // Selecting the stored tab fires onTabSelected, which fills the park data; if no
                // tab has that index, nothing is selected or filled.
                tabs.getTabAt(it.selected)?.select()
            } else {
                // With a single entry no tab listener runs, so the data is filled directly from
                // index 0.
                fillInParkData(0, hasSecondary(cardItem.items))
            }
        }
    }

    private fun fill(txvw: TextView, value: Text?) {
        // A null Text clears the view, so a recycled view does not keep an earlier value.
        txvw.text = value?.text ?: ""
    }

    private fun fillInParkData(
        selected: Int,
        hasSecondary: Boolean,
        tabClicked: Boolean = false
    ) {
        item?.let { cardViewItem ->
            val contentDescList = mutableListOf<String?>()

            val item = cardViewItem.cardItem.items[selected]
            item.let {
                // The header's content description collects the header, primary and secondary
                // texts, each preferring its accessibility text over the shown text; secondary
                // texts are collected even when their views are hidden.
                contentDescList.add(cardViewItem.cardItem.headerTitle?.accessibilityText ?: cardViewItem.cardItem.headerTitle?.text)
                fill(tmptinfoTxvwPrimaryTitle, it.primaryTitle)
                contentDescList.add(it.primaryTitle?.accessibilityText ?: it.primaryTitle?.text)
                fill(tmptinfoTxvwPrimaryHours, it.primaryHours)
                contentDescList.add(it.primaryHours?.accessibilityText ?: it.primaryHours?.text)
                if (hasSecondary) {
                    fill(tmptinfoTxvwSecondaryTitle, it.secondaryTitle)
                    fill(tmptinfoTxvwSecondaryHours, it.secondaryHours)
                }
                contentDescList.add(it.secondaryTitle?.accessibilityText ?: it.secondaryTitle?.text)
                contentDescList.add(it.secondaryHours?.accessibilityText ?: it.secondaryHours?.text)
                // Each flag tells whether that button's deeplink matches the card's module CTA.
                tmptinfoActions.setActions(
                    it.primaryCta, it.secondaryCta, actionHandler, it.primaryCta.isDeeplinkSame(it.moduleCta), it.secondaryCta.isDeeplinkSame(it.moduleCta) )

                // With a module CTA the whole card runs it through a debounced listener; otherwise
                // the listener is cleared so a reused view does not keep the previous card's
                // action.
                it.moduleCta?.let { cta ->
                    itemView.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            actionHandler.handleAction(cta.action, cta.analytics)
                        }
                    })
                } ?: itemView.setOnClickListener(null)

                // The action icon's action runs only when this fill follows a tab switch, never
                // from bind.
                it.actionIcon?.let { cta ->
                    if (tabClicked) {
                        actionHandler.handleAction(cta.action, cta.analytics)
                    }
                }
                // Null entries are dropped and the rest are joined with the default
                // comma-and-space separator.
                tmptinfoTxvwHeaderTitle.contentDescription = contentDescList.filterNotNull().joinToString()
            }
        }
    }


    private fun hasSecondary(items: List<TodaysInfoItem>): Boolean {
        // Only the first entry is checked; an empty list gives false.
        return (items.iterator().hasNext() && items.iterator().next().secondaryTitle != null)
    }
}
