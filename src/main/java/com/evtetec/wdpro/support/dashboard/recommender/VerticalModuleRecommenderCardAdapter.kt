/*
 * Adapts the recommender's card list to a RecyclerView and picks one of three view types per
 * position: onboarding cards, cards with a section title, and plain cards. The adapter keeps the
 * caller's ArrayList itself. setData replaces that list's contents in place, so changes to it
 * should go through setData so that RecyclerView is notified. onBindViewHolder fills any section
 * title first, then the holder binds the card.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

/**
 * The cards of the vertical recommender module. Onboarding cards get their own holder; a card
 * with a section title is drawn under that title. The list is owned and updated in place by
 * [setData], which animates only the cards that changed.
 */
class VerticalModuleRecommenderCardAdapter(
    private val list: ArrayList<RecommenderCellCardItem>,
    private val actionHandler: ActionHandler
) : RecyclerView.Adapter<TemplateViewHolderRecommenderCard>() {

    /**
     * The order of checks matters. An onboarding card that also has a section title gets
     * VIEW_TYPE_ONBOARDING, which uses the plain sub-card layout. For example, cardType onboarding
     * with sectionTitle "Tips" is typed as onboarding. A non-null empty title still selects
     * VIEW_TYPE_SECTION.
     */
    override fun getItemViewType(position: Int): Int = when {
        list[position].cardType == RecommenderCardType.onboarding -> VIEW_TYPE_ONBOARDING
        list[position].sectionTitle != null -> VIEW_TYPE_SECTION
        else -> VIEW_TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolderRecommenderCard {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ONBOARDING -> TemplateViewHolderRecommenderOnboardingCard(
                inflater.inflate(R.layout.template_recommender_sub_card, parent, false), actionHandler)
            VIEW_TYPE_SECTION -> TemplateViewHolderRecommenderCard(
                inflater.inflate(R.layout.template_recommender_section_card, parent, false), actionHandler)
            else -> TemplateViewHolderRecommenderCard(
                inflater.inflate(R.layout.template_recommender_sub_card, parent, false), actionHandler)
        }
    }

    override fun onBindViewHolder(holder: TemplateViewHolderRecommenderCard, position: Int) {
        val item = list[position]
        // If the holder's layout has no txt_section_title, findViewById returns null and the let
        // is skipped. An empty title hides the view just as null does, so a section card with ""
        // shows no title.
        holder.itemView.findViewById<TextView>(R.id.txt_section_title)?.let {
            it.text = item.sectionTitle
            it.visibility = if (item.sectionTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<RecommenderCellCardItem>) {
        // The diff compares a copy of the current contents against the new list before the shared
        // list is replaced.
        val result = DiffUtil.calculateDiff(RecommenderCardDiffCallback(ArrayList(list), newList))
        list.clear()
        list.addAll(newList)
        // Updates are dispatched only after the list holds the new items. The binds that
        // RecyclerView runs after these notifications therefore read the new contents; only
        // changed cards are animated.
        result.dispatchUpdatesTo(this)
    }

    private companion object {
        const val VIEW_TYPE_CARD = 0
        const val VIEW_TYPE_SECTION = 1
        const val VIEW_TYPE_ONBOARDING = 2
    }
}
