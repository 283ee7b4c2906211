/*
 * Builds the bag screen as one flat list of row objects in the inherited items list, each drawn by
 * a delegate registered under a view type id. updateBag and showEmptyBag rebuild the whole list.
 * Before rebuilding they clear it and put back the remembered save-for-later section, and
 * updateBag also re-adds the remembered purchase-with-purchase row. setSflItems and
 * setPurchaseWithPurchase swap only their own section in place. Every rebuild ends in
 * sortAndNotify, so the final row order comes from each row's viewType value, not from the order
 * rows were added.
 */
package app.bag

import android.content.Context
import androidx.collection.SparseArrayCompat
import app.adapter.DelegateAdapter
import app.adapter.ViewTypeProvider
import behaviors.EmptyBagBehavior
import bag.FreeShippingConfig
import promo.PromoConfig
import app.promotions.PromotionConfig
import app.purchase.mapping.PurchaseWithPurchaseMapper
import app.resources.StringRes
import app.resources.StringResources
import app.syritra.EmptyBagDelegate
import app.syritra.FreeShippingMeterDelegate
import app.syritra.ProductItemViewDelegate
import app.syritra.PromoInputDelegate
import app.syritra.PromotionListDelegate
import app.syritra.PurchaseWithPurchaseDelegate
import app.syritra.SaveForLaterDelegate
import app.syritra.TotalsDelegate
import sfl.OnLoadSflListener
import validation.DateValidator
import app.viewtypes.BagProductViewType
import app.viewtypes.EmptyBagViewItem
import app.viewtypes.EnterPromoCodeViewType
import app.viewtypes.FreeShippingMeterViewType
import app.viewtypes.OrderSummaryViewType
import app.viewtypes.PromotionViewType
import app.viewtypes.PromotionsViewType
import app.viewtypes.PurchaseWithPurchaseViewType
import app.viewtypes.SaveForLaterViewType
import bag.BagProductViewHolder
import bag.adapters.RecommendationsBinder
import com.evtetec.tdstoo.adapter.implementation.BagImplementation
import com.evtetec.tdstoo.adapter.implementation.SflProductAdapter
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.FreeShippingMeterInfo
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseInformation
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.network.models.viewtypes.bag.BagRecommendationsViewType

class BagAdapter(
    private val context: Context,
    private val remoteConfigurationManager: RemoteConfigurationManager
) : DelegateAdapter() {

    /**
     * Save-for-later section kept between rebuilds; null means the section is not shown.
     */
    private var sflViewType: SaveForLaterViewType? = null
    /**
     * Last recommendations module passed in; only showEmptyBag puts it on screen.
     */
    private var recommendations: RecommendationsModule? = null
    /**
     * Purchase-with-purchase row kept so that updateBag can put it back after clearing the list.
     */
    private var promoHeader : PurchaseWithPurchaseViewType? = null

    init {
        // View type ids mapped to the delegates that render them
        delegates = SparseArrayCompat<Any>()
        delegates.put(1001, ProductItemViewDelegate())
        delegates.put(1002, EmptyBagDelegate())
        delegates.put(1006, SaveForLaterDelegate())
        delegates.put(1003, FreeShippingMeterDelegate())
        delegates.put(1004, PromoInputDelegate())
        delegates.put(1005, PromotionListDelegate())
        delegates.put(1009, TotalsDelegate())
        delegates.put(1007, PurchaseWithPurchaseDelegate())
        delegates.put(1010, RecommendationsBinder())
    }

    fun setRecommendations(recommendations: RecommendationsModule?) {
        // A null argument is ignored and the earlier module stays in place, so this call can never
        // clear recommendations.
        recommendations?.let { this.recommendations = recommendations }
    }

    fun updateBag(
        order: OcapiBasket,
        itemCallback: BagProductViewHolder.ProductOptionsListener,
        freeShippingMeterConfig: FreeShippingConfig,
        promoInputConfig: PromoConfig,
        collapsed: Boolean,
        bagPromotions: Triple<List<PromotionConfig>, List<PromotionConfig>, List<PromotionConfig>>,
        outStockErrorList: List<Map<String, String>>
    ) {
        //This is called every time we update the bag. First thing we do is reset the Saved For Later
        //Header.
        resetSflHeader()
        // The Triple is read in a fixed order: first applied, then unapplied, then per-item
        // discounts.
        val (appliedDiscounts,
            unappliedDiscounts,
            itemDiscounts) = bagPromotions

        // Insertion order only matters among rows that share a viewType, because the sort at the
        // end reorders everything else.
        addBagItems(order, itemDiscounts, itemCallback, outStockErrorList)
        addFreeShippingMeter(order.freeShippingMeterInfo, freeShippingMeterConfig)
        addPromoInput(promoInputConfig, collapsed)
        addPromotions(appliedDiscounts, unappliedDiscounts)
        addPromoHeader()
        sortAndNotify()
    }

    private fun addPromoHeader(){
        promoHeader?.let {
            items.add(it)
        }
    }

    private fun addFreeShippingMeter(info: FreeShippingMeterInfo?, config: FreeShippingConfig) {
        // The meter needs the remote flag to be on. Even then, it is skipped when the basket has
        // no meter info or when its couponCode fails DateValidator.
        if (remoteConfigurationManager.remoteConfiguration.isBagFreeShipMeterEnabled()) {
            info?.takeIf {
                DateValidator.isValid(it.couponCode)
            }?.let { meterInfo ->
                items.add(FreeShippingMeterViewType(meterInfo, config))
            }
        }
    }

    /**
     * The bag rows are replaced by the empty-bag row and recommendations, while any save-for-later
     * section survives through resetSflHeader.
     */
    fun showEmptyBag(loggedInUser : Boolean, emptyBagBehavior: EmptyBagBehavior) {
        resetSflHeader()
        items.add(EmptyBagViewItem(loggedInUser, emptyBagBehavior))
        addRecommendations()
        sortAndNotify()
    }

    fun setPurchaseWithPurchase(purchaseWithPurchaseInformation: PurchaseWithPurchaseInformation) {
        // The mapper is given two localized strings, which are looked up on every call.
        val purchaseWithPurchaseMapper = PurchaseWithPurchaseMapper(
            context.getString(StringResources.while_supplies_last),
            context.getString(StringResources.reg))
        val purchaseWithPurchase = purchaseWithPurchaseMapper.mapToModule(purchaseWithPurchaseInformation)
        // An invalid module changes nothing. The earlier purchase-with-purchase row and
        // promoHeader stay as they were, and no refresh is triggered.
        if (purchaseWithPurchase.module.isValid()) {
            removePromoHeaders()
            items.add(purchaseWithPurchase)
            promoHeader = purchaseWithPurchase
            sortAndNotify()
        }
    }

    fun setSflItems(sflItemsList: List<ProductListItem>, itemCallback: BagProductViewHolder.ProductOptionsListener, onLoadSFLListener: OnLoadSflListener) {
        // The previous section is removed first, so a later empty list leaves no save-for-later
        // rows behind.
        removeSflItems()
        sflViewType = null
        sflItemsList.takeIf {
            it.isNotEmpty()
        }?.apply {
            val sflItems = map { ProductListItem ->
                SflProductAdapter(ProductListItem)
            }.map {
                BagProductViewType(it, itemCallback)
            }
            // The header count adds up quantities, not entries. For example, two saved items with
            // quantities 2 and 3 give 5.
            sflViewType = SaveForLaterViewType(sumOf { it.quantity }, sflItems, onLoadSFLListener)
            items.add(sflViewType as SaveForLaterViewType)
        }
        // This runs even for an empty list, so removing the section is shown on screen.
        sortAndNotify()
    }

    fun addItemCount(count: Int) {
        // This only appends the row and does not sort or notify, so it shows in place only after
        // the next sortAndNotify.
        items.add(OrderSummaryViewType(count))
    }

    fun hasEmptyBagItem(): Boolean {
        return items.any{
            it is EmptyBagViewItem
        }
    }

    private fun addBagItems(
        order: OcapiBasket,
        itemDiscounts: List<PromotionConfig>,
        itemCallback: BagProductViewHolder.ProductOptionsListener,
        outStockErrorList: List<Map<String, String>>
    ) {
        // Each basket line is wrapped together with the item-level discounts, the out-of-stock
        // error maps and the basket's flashErrors.
        val bagItemList = order.basketItems.map { BagImplementation(it, itemDiscounts, outStockErrorList, order.flashErrors) }.map { BagProductViewType(it, itemCallback) }

        if (bagItemList.isNotEmpty()) {
            items.addAll(bagItemList)
        }
    }

    private fun addPromoInput(promoConfig: PromoConfig, collapsed: Boolean) {
        items.add(EnterPromoCodeViewType(promoConfig, collapsed))
    }

    /**
     * Only adds this section if there are any promotions.
     */
    private fun addPromotions(
        appliedPromos: List<PromotionConfig>,
        nonApplicablePromos: List<PromotionConfig>
    ) {
        // The section appears if either list has entries. buildSection then returns null for
        // whichever half is empty.
        if (appliedPromos.isNotEmpty() || nonApplicablePromos.isNotEmpty()) {
            val promotionsViewType = buildPromotionsSection(appliedPromos, nonApplicablePromos)
            items.add(promotionsViewType)
        }
    }

    @Synchronized
    private fun sortAndNotify() {
        // Every row must implement ViewTypeProvider, or the cast throws. sortedWith is stable, so
        // rows with equal viewType, such as several bag products, keep the order they were added
        // in.
        val sortedItems = items.sortedWith(compareBy { (it as ViewTypeProvider).viewType })
        // The list is refilled in place rather than replaced, and synchronization is on the
        // adapter instance.
        items.clear()
        items.addAll(sortedItems)
        notifyDataSetChanged()
    }

    private fun buildPromotionsSection(
        appliedPromos: List<PromotionConfig>,
        unappliedPromos: List<PromotionConfig>
    ) = PromotionsViewType(
        appliedPromotions = buildSection(appliedPromos, context.getString(StringResources.applied)),
        notEligiblePromotions = buildSection(unappliedPromos, context.resources.getQuantityString(StringRes.not_eligible_offers, unappliedPromos.size, unappliedPromos.size))
    )

    /**
     * Null stands for an absent heading. Promotions with the same id are reduced to the first one
     * seen.
     */
    private fun buildSection(promotions: List<PromotionConfig>, headingSection: String): PromotionViewType? =
        if (promotions.isEmpty()) null else PromotionViewType(
            headingSection,
            promotions.distinctBy { it.id }
        )

    private fun addRecommendations() {
        recommendations
            ?.takeIf { it.isValid() }
            ?.apply {
                // Old recommendation rows are dropped first so that repeated calls cannot add the
                // section twice.
                items.removeAll { it is BagRecommendationsViewType }
            items.add(BagRecommendationsViewType(this))
        }
    }

    private fun resetSflHeader() {
        // Everything is discarded except the remembered save-for-later section, which is added
        // back at once.
        items.clear()
        sflViewType?.apply {
            items.add(this)
        }
    }

    private fun removePromoHeaders(): Boolean{
        // Returns true when at least one purchase-with-purchase row was removed.
        return items.removeAll {
            it is PurchaseWithPurchaseViewType
        }
    }

    private fun removeSflItems() : Boolean {
        // Returns true when at least one save-for-later row was removed.
        return items.removeAll {
            it is SaveForLaterViewType
        }
    }
}
