/*
 * Displays dashboard cards in a RecyclerView as a ListAdapter of CardViewItem, which diffs each
 * new list against the old one on its own. Each item's template ordinal serves as its view type,
 * and onCreateViewHolder maps that ordinal back to a Template to choose a layout and a holder
 * class. Most holders share the one actionHandler given to the adapter. Bind, attach, detach and
 * recycle events are forwarded to the holder, so per-card setup and teardown live in the holders.
 * Card identity during diffing is the item's moduleId.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CardItem.Template
import com.evtetec.wdpro.support.dashboard.countdown.TemplateViewHolderCountdownShowcase
import com.evtetec.wdpro.support.dashboard.hub.TemplateHubCopy
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubDisclaimer
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFacility
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFacilityLarge
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFeatured
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubMenu
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubSectionHeader
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubShowcase
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubTitleAndImage
import com.evtetec.wdpro.support.dashboard.module.onboarding.TemplateViewHolderOnboarding
import com.evtetec.wdpro.support.dashboard.multisinglepass.TemplateViewHolderShowcaseLargeVariant1
import com.evtetec.wdpro.support.dashboard.multisinglepass.VerticalPassesModuleViewHolder
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderRecommenderOngoingVirtualQueue
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderRecommenderUpcomingVirtualQueue
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderVerticalModuleDashboardCard
import com.evtetec.wdpro.support.dashboard.viewholder.TemplateViewHolderHomeScreenBanner
import com.evtetec.wdpro.support.dashboard.viewholder.TemplateViewHolderShowcaseBanner
import com.squareup.picasso.Transformation

/**
 * The actionHandler is handed to nearly every holder built in onCreateViewHolder. The
 * photopassCropper is read only by the PHOTOPASS branch and defaults to null, in which case that
 * holder receives null.
 */
class CardAdapter(
    private val actionHandler: ActionHandler,
    val photopassCropper: Transformation? = null
) : androidx.recyclerview.widget.ListAdapter<CardViewItem<*>, ViewHolder<CardViewItem<*>>>(DIFF_CALLBACK) {

    /**
     * The item is bound before itemIndex is updated, so during bind the holder's itemIndex still
     * holds the position from its previous bind, or its initial value for a new holder.
     */
    override fun onBindViewHolder(holder: ViewHolder<CardViewItem<*>>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The position at bind time is stored on the holder.
        holder.itemIndex = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CardViewItem<*>> {
        // The viewType is the ordinal returned by getItemViewType, so the round trip relies on
        // both reading the same Template order. For example, an item whose template has ordinal 3
        // yields view type 3, and values()[3] gives that template back. Because this when is an
        // expression with no else, the compiler requires a branch for every Template constant. A
        // viewType outside the enum's range throws ArrayIndexOutOfBoundsException.
        val viewHolder = when (Template.values()[viewType]) {
            Template.SHOWCASE_N -> {
                // The cast assumes the adapter is attached directly to a RecyclerView and throws
                // ClassCastException otherwise. The outer list's recycled view pool is passed into
                // the holder.
                val recycledViewPool = (parent as RecyclerView).recycledViewPool
                val view = constructVw(parent, R.layout.template_showcase_n)
                TemplateViewHolderShowcaseLargeN(recycledViewPool, view, actionHandler)
            }
            Template.SHOWCASE -> {
                val view = constructVw(parent, R.layout.template_showcase)
                TemplateViewHolderShowcase(view, actionHandler)
            }
            Template.PHOTOPASS -> {
                // PHOTOPASS inflates the same layout as SHOWCASE and differs only in its holder
                // class and the extra cropper.
                val view = constructVw(parent, R.layout.template_showcase)
                TemplateViewHolderPhotoPass(view, actionHandler, photopassCropper)
            }
            // A list that contains a MAP item fails here when its holder is first created, not
            // when the list is submitted.
            Template.MAP -> throw IllegalArgumentException("Cannot render map as part of list")
            Template.SHOWCASE_SMALL -> {
                val view = constructVw(parent, R.layout.template_showcase_small)
                TemplateViewHolderShowcaseSmall(view, actionHandler)
            }
            Template.INLINE_2_BUTTON -> {
                val view = constructVw(parent, R.layout.template_login)
                TemplateViewHolderLogin(view, actionHandler)
            }
            Template.IMAGE -> {
                val view = constructVw(parent, R.layout.template_image)
                TemplateViewHolderImage(view, actionHandler)
            }
            Template.HUB_MAP -> {
                // HUB_MAP uses exactly the same layout and holder as IMAGE.
                val view = constructVw(parent, R.layout.template_image)
                TemplateViewHolderImage(view, actionHandler)
            }
            Template.HUB_IMAGE -> {
                val view = constructVw(parent, R.layout.template_animated_image)
                // This holder is built without the actionHandler.
                TemplateViewHolderAnimatedImage(view)
            }
            Template.HUB_DISCLAIMER -> {
                val view = constructVw(parent, R.layout.template_hub_disclaimer)
                TemplateViewHolderHubDisclaimer(view)
            }
            Template.HUB_MENU -> {
                val view = constructVw(parent, R.layout.hub_menu_list_dynamic)
                TemplateViewHolderHubMenu(view, actionHandler)
            }
            Template.HUB_FEATURED -> {
                val view = constructVw(parent, R.layout.template_hub_featured)
                TemplateViewHolderHubFeatured(view, actionHandler)
            }
            Template.HUB_TITLE_AND_IMAGE -> {
                val view = constructVw(parent, R.layout.template_hub_title_and_image)
                TemplateViewHolderHubTitleAndImage(view, actionHandler)
            }
            Template.HUB_FACILITY -> {
                val view = constructVw(parent, R.layout.template_hub_facility)
                TemplateViewHolderHubFacility(view, actionHandler)
            }
            Template.HUB_FACILITY_LARGE -> {
                val view = constructVw(parent, R.layout.template_hub_facility_large)
                TemplateViewHolderHubFacilityLarge(view, actionHandler)
            }
            Template.HUB_COPY -> {
                val view = constructVw(parent, R.layout.template_hub_description)
                TemplateHubCopy(view, actionHandler)
            }
            Template.HUB_MULTI_VIDEOS -> {
                // The three hub multicard templates share one container layout. HUB_MULTI_VIDEOS
                // uses the holder's default item layout, while the next two branches pass their
                // own per-item layouts.
                val view = constructVw(parent, R.layout.template_hub_multicard)
                TemplateViewHolderMultiCard(view, actionHandler)
            }
            Template.HUB_CAROUSEL_ITEMS -> {
                val view = constructVw(parent, R.layout.template_hub_multicard)
                TemplateViewHolderMultiCard(view, actionHandler,R.layout.showcase_n_multicard_carousel_thumb)
            }
            Template.HUB_NAVIGATION_ITEMS -> {
                val view = constructVw(parent, R.layout.template_hub_multicard)
                TemplateViewHolderMultiCard(view, actionHandler,R.layout.showcase_n_multicard_navigation_item)
            }
            Template.HUB_PREFERENCE -> {
                // HUB_PREFERENCE uses exactly the same layout and holder as HUB_FEATURED.
                val view = constructVw(parent, R.layout.template_hub_featured)
                TemplateViewHolderHubFeatured(view, actionHandler)
            }
            Template.CAROUSEL_CTAS -> {
                val view = constructVw(parent, R.layout.template_carousel_cta)
                TemplateViewHolderCarouselCTAs(view, actionHandler, R.layout.template_carousel_cta_item)
            }
            Template.HUB_SHOWCASE -> {
                val view = constructVw(parent, R.layout.template_showcase)
                TemplateViewHolderHubShowcase(view, actionHandler)
            }
            Template.TITLE_AND_ICON -> {
                val view = constructVw(parent, R.layout.template_title_and_icon)
                TemplateTitleAndIcon(view, actionHandler)
            }
            Template.ONBOARDING -> {
                val view = constructVw(parent, R.layout.onboarding_card)
                TemplateViewHolderOnboarding(view, actionHandler)
            }
            Template.MULTILINE_TEXT -> {
                val view = constructVw(parent, R.layout.template_multiline_text)
                TemplateViewHolderMultilineText(view)
            }
            Template.TODAYS_INFO -> {
                val view = constructVw(parent, R.layout.template_todays_info)
                TemplateViewHolderTodaysInfo(view, actionHandler)
            }
            Template.BIG_TWO_BUTTON -> {
                val view = constructVw(parent, R.layout.template_big_two_button)
                TemplateViewHolderBigTwoButton(view, actionHandler)
            }
            Template.MULTI_CARD -> {
                val view = constructVw(parent, R.layout.template_multicard)
                // MULTI_CARD inflates its own container layout but, like HUB_MULTI_VIDEOS, passes
                // no item layout.
                TemplateViewHolderMultiCard(view, actionHandler)
            }
            Template.DOUBLE_CARD -> {
                val view = constructVw(parent, R.layout.template_double_card)
                TemplateViewHolderDoubleCard(view, actionHandler)
            }
            Template.COUNTDOWN -> {
                val view = constructVw(parent, R.layout.template_countdown_showcase)
                TemplateViewHolderCountdownShowcase(view, actionHandler)
            }
            Template.SHOWCASE_BANNER -> {
                val view = constructVw(parent, R.layout.template_showcase_banner)
                TemplateViewHolderShowcaseBanner(view, actionHandler)
            }
            // Like MAP, an ORDERING item in the list fails at holder creation.
            Template.ORDERING -> throw IllegalArgumentException("Cannot render ordering as part of list")
            Template.UPCOMING_VIRTUAL_QUEUE -> {
                val view = constructVw(parent, R.layout.template_recommender_upcoming_card)
                TemplateViewHolderRecommenderUpcomingVirtualQueue(view, actionHandler)
            }
            Template.ONGOING_VIRTUAL_QUEUE -> {
                val view = constructVw(parent, R.layout.template_recommender_ongoing_card)
                TemplateViewHolderRecommenderOngoingVirtualQueue(view, actionHandler)
            }
            Template.HOME_SCREEN_BANNER -> {
                val view = constructVw(parent, R.layout.template_home_screen_banner)
                TemplateViewHolderHomeScreenBanner(view, actionHandler)
            }
            Template.DLR_PARK_RESERVATION_SHOWCASE_SMALL -> {
                val view = constructVw(parent, R.layout.template_dlr_reservation_card)
                TemplateDLRParkReservations(view, actionHandler)
            }
            Template.VERTICAL_MODULE -> {
                val view = constructVw(parent, R.layout.template_verticle_module_card)
                TemplateViewHolderVerticalModuleDashboardCard(view, actionHandler)
            }
             Template.VERTICAL_PASSES_CONTAINER_MODULE -> {
                val view = constructVw(parent, R.layout.template_vertical_passes_module)
                VerticalPassesModuleViewHolder(view, actionHandler)
            }
            Template.HUB_SECTION_HEADER -> {
                val view = constructVw(parent, R.layout.template_hub_section_header)
                TemplateViewHolderHubSectionHeader(view, actionHandler)
            }
            Template.SHOWCASE_LARGE_VARIANT1 -> {
                val view = constructVw(parent, R.layout.template_showcase_large_variant1)
                TemplateViewHolderShowcaseLargeVariant1(view, actionHandler)
            }
        }

        // Each branch yields a holder typed for its own item kind, so the combined value is cast
        // to accept any CardViewItem. The cast is unchecked, so a mismatch between an item and its
        // holder shows up only inside bind.
        return viewHolder as ViewHolder<CardViewItem<*>>
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<CardViewItem<*>>) {
        super.onViewAttachedToWindow(holder)
        // The current adapter position is used, since holders are not rebound when items move.
        // Both checks keep getItem from throwing IndexOutOfBoundsException.
        val position = holder.adapterPosition
        // adapterPosition can be NO_POSITION while an update is pending, and it can briefly reach
        // past the end of the current list.
        if (position != RecyclerView.NO_POSITION && position < itemCount) {
            val item = getItem(position)
            holder.onViewAttached(item)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder<CardViewItem<*>>) {
        super.onViewDetachedFromWindow(holder)
        // Detach is forwarded without a position lookup, so the holder is notified even when its
        // item is no longer in the list.
        holder.onViewDetached()
    }

    override fun onViewRecycled(holder: ViewHolder<CardViewItem<*>>) {
        // This runs when the holder returns to the pool, after detach. It clears any Lottie
        // animation so a reused holder does not keep the previous card's animation.
        holder.clearLottieAnimationOnViewRecycled()
    }

    /**
     * Inflating with attachToRoot false lets the parent's layout params apply to the view, while
     * RecyclerView remains the one that adds it to the hierarchy.
     */
    private fun constructVw(
        parent: ViewGroup,
        layoutResId: Int
    ): View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)

    /**
     * ListAdapter's getItem is protected, so this gives outside callers read access to the item at
     * a position in the current list. An index outside the list throws.
     */
    fun getCardViewItem(position: Int): CardViewItem<*> = super.getItem(position)

    /**
     * The id is the moduleId's enum ordinal. For example, ordinal 5 gives 5L, and any two items
     * with the same moduleId get the same id.
     */
    override fun getItemId(position: Int): Long = getItem(position).cardItem.moduleId.ordinal.toLong()

    /**
     * RecyclerView pools holders by view type, so every item with the same template can reuse
     * holders created for any other such item.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).cardItem.templateType.ordinal

    companion object {
        /**
         * The callback lets submitted lists be diffed in place of full reloads. Two items with the
         * same moduleId count as the same card. If isContentTheSame then returns false, the card
         * is rebound where it is instead of being removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardViewItem<*>>() {
            override fun areItemsTheSame(oldItem: CardViewItem<*>, newItem: CardViewItem<*>): Boolean =
                oldItem.cardItem.moduleId == newItem.cardItem.moduleId

            // Content equality is decided by CardViewItem itself, so which changes trigger a
            // rebind depends on that method.
            override fun areContentsTheSame(oldItem: CardViewItem<*>, newItem: CardViewItem<*>): Boolean =
                oldItem.isContentTheSame(newItem)
        }
    }
}
