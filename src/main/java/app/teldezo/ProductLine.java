package app.teldezo;

import android.content.Context;
import android.os.Bundle;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem;
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes;
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.request.Personalization;
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;
import com.evtetec.tdstoo.ui.models.ProductViewVisibility;
import java.util.Collections;
import java.util.List;

/**
 * A product line as the bag and saved-for-later lists show it: a basket item (BagImplementation)
 * or a saved-for-later item (SflProductAdapter). Members only one of them has answer a neutral
 * default here.
 */
public interface ProductLine {

    String getItemId();
    String getProductId();
    String getName();
    String getImageUrl();
    String getPersonalizedImage();
    String getHandlingCharge();
    String getShippingMessage();
    String getShippingRestrictions();
    String getProductClass();
    String getExpirationMessage();
    int getQuantity();
    int getQuantityMaximumAmount();
    Price getPrice();
    OcapiAttributes<String, String> getVariants();
    Personalization getPersonalization();
    List<PersonalizationAttribute> getPersonalizationAttributes();
    ProductViewVisibility buildVisibility();

    boolean isWishlistSflExcluded();
    boolean isMobileExcluded();
    boolean isModZazzleProduct();
    boolean isGiftWrappable();
    boolean isBonusProductLineItem();
    boolean hasVariants();
    boolean hasSale();
    boolean hasPromotion();
    boolean hasPersonalization();
    boolean hasAdditionalMessage();

    // ------------------ Basket items ------------------

    default OcapiBasketItem getOcapiBasketItem() { return null; }
    default Price getItemPrice() { return getPrice(); }
    default Price getBasePrice() { return getPrice(); }
    default Price getTotalPrice() { return getPrice(); }
    default Price getPriceAfterItemDiscount() { return getPrice(); }
    default Price getOptionsTotalPrice() { return null; }
    default Price getGiftWrapPrice() { return null; }
    default String getPersonalizationValues() { return null; }
    default String getOptionPersonalizationValues() { return null; }
    default int getPersonalizationCount() { return getPersonalizationAttributes().size(); }
    default int getPersonalizationLimit() { return 0; }
    default String getPromotionPriceText() { return ""; }
    default boolean isToysForTots() { return false; }
    default boolean isActionAllowed() { return !isMobileExcluded() && !isBonusProductLineItem(); }
    default boolean isOutOfStock() { return false; }
    default boolean isLowStock() { return false; }
    default String getFlashErrorMessage() { return null; }
    default ProductEnhancedAvailability getEnhancedAvailability() { return null; }
    default String getExpirationDate() { return null; }
    default boolean hasShippingInfo() { return false; }
    default boolean hasGiftOrShippingInfo() { return false; }
    default String getGiftWrapLabel(Context context) { return null; }
    /** The promotions of the order that apply to this line. */
    default List<?> getMatchingPromotions() { return Collections.emptyList(); }
    default Bundle toBundle() { return new Bundle(); }
    /** The price after the line's own promotion; without one, the line's total. */
    default Price getDiscountedPrice() { return hasPromotion() ? getPriceAfterItemDiscount() : getTotalPrice(); }
    /** The price the line costs now: the discounted price when personalised or promoted, else the base price. */
    default Price getNowPrice() { return hasPersonalization() || hasPromotion() ? getDiscountedPrice() : getBasePrice(); }
    /** The struck-through former price as text: the list price of a line on sale, else the base price. */
    default String getWasPrice() {
        if (hasSale() && this instanceof PricesOffered2) {
            return ((PricesOffered2) this).listPrice().toString();
        }
        return getBasePrice().toString();
    }

    default String getOriginalPriceText() { return getWasPrice(); }
    default Price getPromotionPrice() { return getDiscountedPrice(); }
    default boolean isQuantityEditable() { return isActionAllowed(); }
    default int getPersonalizationLineCount() { return getPersonalizationCount(); }
    /** The charge for the line's options (personalization): the options total of a basket line, the extra charge of a saved one, else zero. */
    default Price getPersonalizationPrice() {
        Price charge = getOptionsTotalPrice() != null ? getOptionsTotalPrice() : getAdditionalCharge();
        return charge != null ? charge : com.evtetec.tdstoo.network.models.product.price.ProductPrice.ZERO;
    }
    /** Where the move action sends the line (MoveProduct.MoveProductFactory): a saved-for-later line to the bag (1), a bag line to saved for later (2). */
    default int getMoveDestination() { return getProductListItem() != null ? 1 : 2; }
    default boolean isSaveForLaterAvailable() { return !isWishlistSflExcluded(); }

    // ------------------ Saved-for-later items ------------------

    default ProductListItem getProductListItem() { return null; }
    default boolean isSflOnly() { return false; }
    default boolean isCustomizable() { return false; }
    default boolean isForceSellOut() { return false; }
    default boolean isReleaseSoon() { return false; }
    default boolean isInventoryUnorderable() { return false; }
    default int getQuantityStep() { return 1; }
    default String getPersonalizedValues() { return getPersonalizationValues(); }
    default String getPersonalizedValuesOrEmpty() {
        String values = getPersonalizedValues();
        return values != null ? values : "";
    }
    default int getPersonalizedValueCount() { return getPersonalizationAttributes().size(); }
    default Price getDisplayPrice() { return getPrice(); }
    default Price getAdditionalCharge() { return null; }
    default Price getLineTotal() { return getPrice().multiply(getQuantity()); }
    default Price getLineTotalWithCharge() { return getLineTotal(); }
    default Price getLineSubtotal() { return getLineTotal(); }
    default Bundle getBundleArguments() { return toBundle(); }

    // ------------------ Personalization as sent to the basket ------------------

    /** The stored personalization JSON, or null when the line only has a Personalization object. */
    default String getPersonalizationJson() { return getPersonalizedValues(); }
    /** The personalization values the basket receives with the product item. */
    default String personalizationDetails() { return getPersonalizationJson(); }

    /** The price side of a product line. */
    interface PricesOffered2 {
        Price getPrice();
        boolean hasSale();
        Price getListMaxPrice();
        Price getOfferMaxPrice();
        default String getMiddleAmountText() { return ""; }
        /** The list (undiscounted) price: the list maximum when there is one, else the price. */
        default Price listPrice() {
            Price listMax = getListMaxPrice();
            return listMax != null ? listMax : getPrice();
        }
        /** The sale price, only when the line is on sale. */
        default Price salePrice() { return hasSale() ? getPrice() : null; }
        default Price getSalePrice() { return salePrice(); }
        /** The regular (offer) price: the offer maximum when there is one, else the price. */
        default Price regularPrice() {
            Price offerMax = getOfferMaxPrice();
            return offerMax != null ? offerMax : getPrice();
        }
        default Price getRegularPrice() { return regularPrice(); }
    }
}
