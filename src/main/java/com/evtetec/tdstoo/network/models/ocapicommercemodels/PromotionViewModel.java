/*
 * Indexes a set of promotions and coupons for lookup. The constructor builds three maps, keyed by
 * deal id, by code and by invalid id, and every query reads only those maps. The maps are built
 * once, so later changes to the passed collections do not reach the lookups, while getCoupons
 * copies the coupons collection each time it is called.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.IDeals;
import com.evtetec.tdstoo.utils.CollectionUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PromotionViewModel implements Serializable {

    private Map<String, IDeals> deals;
    private Map<String, IDeals> dealsByCode;
    private Map<String, IDeals> invalidDeals;
    private Collection<IDeals> promotions;
    private Collection<IDeals> coupons;

    public PromotionViewModel(Collection<IDeals> promotions, Collection<IDeals> coupons){
        this.promotions = promotions;
        this.coupons = coupons;
        fillDealsMap();
    }

    private void fillDealsMap() {
        deals = new HashMap<>();
        // Coupons are added after promotions, so when a promotion and a coupon share an id, putAll
        // keeps the coupon.
        deals.putAll(CollectionUtils.convertListToMap(promotions, IDeals::getId, c -> c));
        deals.putAll(CollectionUtils.convertListToMap(coupons, IDeals::getId, c -> c));
        dealsByCode = new HashMap<>();
        // A promotion and a coupon with the same code collapse to one entry in dealsByCode, and
        // the coupon's entry wins.
        dealsByCode.putAll(CollectionUtils.convertListToMap(promotions, IDeals::getCode, c -> c));
        dealsByCode.putAll(CollectionUtils.convertListToMap(coupons, IDeals::getCode, c -> c));
        invalidDeals = new HashMap<>();
        // Only coupons are indexed by invalid id.
        invalidDeals.putAll(CollectionUtils.convertListToMap(coupons, IDeals::getInvalidId, c -> c));
    }

    /**
     * Requires dealId to be present in deals; otherwise get returns null and getCode throws.
     * getDealBy checks this before calling.
     */
    private boolean wasRegisteredManually(String dealId) {
        return !TextUtils.isEmpty(deals.get(dealId).getCode());
    }

    public List<IDeals> getCoupons() {
        return new LinkedList<>(coupons);
    }

    /**
     * A deal with a non-empty code is resolved through dealsByCode, so the result can be a
     * different object from the one stored under the id. For example, promotion P1 and coupon C1
     * both with code "X" make getDealBy("P1") return C1. Unknown ids return null.
     */
    public IDeals getDealBy(String dealId) {
        if (deals.get(dealId) != null) {
            if (wasRegisteredManually(dealId)) {
                return dealsByCode.get(deals.get(dealId).getCode());
            } else {
                return deals.get(dealId);
            }
        }
        return null;
    }

    /**
     * Returns null when no coupon has that invalid id.
     */
    public IDeals getInvalidDealBy(String variantId) {
        return invalidDeals.get(variantId);
    }

    public boolean hasDeal(String dealId) {
        return deals.containsKey(dealId);
    }

    public boolean hasInvalidDeal(String variantId) {
        return invalidDeals.containsKey(variantId);
    }
}
