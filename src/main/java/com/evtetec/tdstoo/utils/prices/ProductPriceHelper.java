/*
 * Chooses which of four price layouts to render for a product and delegates the text to a
 * PriceFormat. Each public method pairs its input, a PricesOffered or a ProductLine, with a
 * matching PriceFormat subclass. applyPriceLogic classifies the input through getPriceCase and
 * calls one of the format's offerRange, offer, range or regular methods on a fresh
 * PriceTextBuilder. It then returns that builder's build() result.
 */
package com.evtetec.tdstoo.utils.prices;

import android.content.Context;

import com.evtetec.tdstoo.adapter.implementation.BagImplementation;
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.decoration.PriceTextBuilder;

import app.teldezo.ProductLine;

public class ProductPriceHelper {
    private static final int OFFER_RANGE_PRICES = 1;
    private static final int PRICE_WITH_DISCOUNT = 2;
    private static final int RANGE_PRICES = 3;
    private static final int SINGLE_PRICE = 4;
    public static final int DETAIL = 1;
    public static final int LIST = 2;

    @Retention(RetentionPolicy.SOURCE)
    private @interface PriceViewType {}

    private final @PriceViewType int viewType;

    /**
     * viewType is stored untouched and is used only by productListApplyPriceLogic, which hands it
     * to ProductListPriceFormat.
     */
    public ProductPriceHelper(@PriceViewType int viewType) {
        this.viewType = viewType;
    }

    /**
     * Checks run in priority order: an offer range wins over discounts, which win over a plain
     * price range, and anything else is a single price. So a PricesOffered with discounts and a
     * price range but no offer range maps to PRICE_WITH_DISCOUNT.
     */
    private int getPriceCase(PricesOffered pricesOffered) {
        if(pricesOffered.hasOfferRange()) {
            return OFFER_RANGE_PRICES;
        } else if(pricesOffered.hasDiscounts()) {
            return PRICE_WITH_DISCOUNT;
        } else if (pricesOffered.hasPriceRange() && !pricesOffered.hasOfferRange()) {
            return RANGE_PRICES;
        }
        return SINGLE_PRICE;
    }

    // For bag items a promotion also counts as a discount; for other items only a sale does.
    private int getPriceCase(ProductLine product2) {
        // A ProductLine only ever maps to PRICE_WITH_DISCOUNT or SINGLE_PRICE, never to a range case.
        return (product2 instanceof BagImplementation ? product2.hasSale() || product2.hasPromotion() : product2.hasSale()) ? PRICE_WITH_DISCOUNT : SINGLE_PRICE;
    }

    private CharSequence applyPriceLogic(PricesOffered pricesOffered, PriceFormat priceFormat) {
        PriceTextBuilder priceTextBuilder = new PriceTextBuilder();

        // Exactly one format method runs, because getPriceCase returns only these four constants.
        switch (getPriceCase(pricesOffered)) {
            case OFFER_RANGE_PRICES:
                priceFormat.offerRange(priceTextBuilder);
                break;
            case PRICE_WITH_DISCOUNT:
                priceFormat.offer(priceTextBuilder);
                break;
            case RANGE_PRICES:
                priceFormat.range(priceTextBuilder);
                break;
            case SINGLE_PRICE:
                priceFormat.regular(priceTextBuilder);
                break;
        }

        return priceTextBuilder.build();
    }

    // TODO: See if the other applyPriceLogic and the following methods can be combined somehow
    private CharSequence applyPriceLogic(ProductLine product2, PriceFormat priceFormat) {
        PriceTextBuilder priceTextBuilder = new PriceTextBuilder();
        int priceCase = getPriceCase(product2);

        // Only these two cases can occur, because getPriceCase(ProductLine) returns no others.
        switch (priceCase) {
            case PRICE_WITH_DISCOUNT:
                // In the per-item bag format, a promotion without a sale is shown as a regular price
                // rather than as an offer.
                if (isPromoOnlyUseCase(priceFormat, product2)) {
                    priceFormat.regular(priceTextBuilder);
                } else {
                    priceFormat.offer(priceTextBuilder);
                }
                break;
            case SINGLE_PRICE:
                priceFormat.regular(priceTextBuilder);
                break;
        }

        return priceTextBuilder.build();
    }

    /**
     * True only for BagPriceForEachFormat with a promotion and no sale; with BagPriceFormat the
     * same product still goes to offer().
     */
    private boolean isPromoOnlyUseCase(PriceFormat priceFormat, ProductLine product2) {
        return priceFormat instanceof BagPriceForEachFormat && product2.hasPromotion() && !product2.hasSale();
    }

    /**
     * Bag entry points classify a ProductLine, so only the offer or regular layouts can result.
     */
    public CharSequence applyBagPriceForEachLogic(Context context, ProductLine product2, Boolean isAccessibilityEnabled) {
        return applyPriceLogic(product2, new BagPriceForEachFormat(context, product2, isAccessibilityEnabled));
    }

    public CharSequence applyBagPriceLogic(Context context, ProductLine product2, Boolean isAccessibilityEnabled) {
        return applyPriceLogic(product2, new BagPriceFormat(context, product2, isAccessibilityEnabled));
    }

    /**
     * Recommendation prices use the same four-case choice as product lists, with their own format.
     */
    public CharSequence recommendationsApplyPriceLogic(Context context, PricesOffered pricesOffered, Boolean isAccessibilityEnabled) {
        return applyPriceLogic(pricesOffered, new RecommendationsPriceFormat(context, pricesOffered, isAccessibilityEnabled));
    }

    /**
     * Shortcut that passes isAccessibilityEnabled as false.
     */
    public CharSequence productListApplyPriceLogic(Context context, PricesOffered pricesOffered) {
        return productListApplyPriceLogic(context, pricesOffered, false);
    }

    public CharSequence productListApplyPriceLogic(Context context, PricesOffered pricesOffered, Boolean isAccessibilityEnabled) {
        return applyPriceLogic(pricesOffered, new ProductListPriceFormat(context, pricesOffered, viewType, isAccessibilityEnabled));
    }

    /**
     * WishListPriceFormat takes no accessibility flag, unlike the other formats built here.
     */
    public CharSequence wishListApplyPriceLogic(Context context, PricesOffered pricesOffered) {
        return applyPriceLogic(pricesOffered, new WishListPriceFormat(context, pricesOffered));
    }
}
