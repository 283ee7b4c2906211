/*
 * Gson model of a commerce API basket or order that also derives checkout figures from the raw
 * response. Totals arrive as Price fields that default to InvalidPrice when a key is missing.
 * Discount helpers fold price adjustments from the order, product and shipping levels into sums
 * that start at ProductPrice.ZERO. Promotion helpers walk the same adjustment lists, plus coupons
 * not yet applied, into IDeals sets that feed PromotionViewModel and a comma-joined string.
 * getCreditCardPayment maps payment instruments to one IPaymentCard, and OcapiBasketSummary
 * packages totals with invalid prices replaced by zero.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.Coupon;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.IDeals;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.Promotion;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.ApplePayment;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.IPaymentCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.NonePayment;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.PaymentCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.PaypalPayment;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.ProductPrice;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.jsoup.internal.StringUtil;

public class OcapiBasket implements Serializable {
    /**
     * The only method id routed to the builder's creditCard step; PP, AP2 and NONE are matched by
     * inline literals.
     */
    private static final String PAYMENT_METHOD_CREDIT_CARD = "CREDIT_CARD";
    @SerializedName("commerce_id")
    @Nullable
    private String commerceId;
    @SerializedName("billing_address")
    private Address billingAddress;
    /**
     * Like the other Price fields, this begins as InvalidPrice, so a missing key leaves a Price
     * whose isValid can be checked instead of a null.
     */
    @SerializedName("order_total")
    private Price orderTotal = new InvalidPrice();
    @SerializedName("shipments")
    private List<OcapiShipment> shipments;
    @SerializedName("product_items")
    private List<OcapiBasketItem> productItems;
    @SerializedName("payment_instruments")
    private List<OcapiPaymentInstrument> paymentInstruments;
    @SerializedName("coupon_items")
    private List<OcapiCouponitem> couponItems;
    @SerializedName("order_price_adjustments")
    private List<OcapiOrderPriceAdjustment> orderPriceAdjustment;
    @SerializedName("shipping_items")
    private List<OcapiShippingItem> shippingItems;
    @SerializedName("basket_id")
    private String basketId;
    @SerializedName("product_sub_total")
    private Price productSubTotal = new InvalidPrice();
    @SerializedName("creation_date")
    private Date creationDate;
    @SerializedName("last_modified")
    private Date lastModified;
    @SerializedName("adjusted_merchandize_total_tax")
    private float adjustedMerchandizeTotalTax;
    @SerializedName("adjusted_shipping_total_tax")
    private float adjustedShippingTotalTax;
    @SerializedName("customer_info")
    private OcapiCustomerInfo customerInfo;
    @SerializedName("merchandize_total_tax")
    private float merchandizeTotalTax;
    /**
     * Messages the server attaches under _flash; null when the response has none.
     */
    @SerializedName("_flash")
    private List<FlashError> flashErrors;
    @SerializedName("currency")
    private String currency;
    @SerializedName("c_approachingShipDiscount")
    private FreeShippingMeterInfo freeShippingMeterInfo;
    @SerializedName("product_total")
    private Price productTotal = new InvalidPrice();
    @SerializedName("shipping_total")
    private Price shippingTotal = new InvalidPrice();
    @SerializedName("shipping_total_tax")
    private Price shippingTotalTax = new InvalidPrice();
    @SerializedName("tax_total")
    private Price totalTax = new InvalidPrice();
    @SerializedName("c_order_number")
    private String orderNumber;
    /**
     * Parsed from the strings gross or net, the Taxation constant names.
     */
    @SerializedName("taxation")
    private Taxation taxation;
    @SerializedName("channel")
    private String channel;
    @SerializedName("confirmation_status")
    private String confirmationStatus;
    @SerializedName("agent_basket")
    private boolean agentBasket;
    @SerializedName("c_order_total_discounts")
    private Price orderTotalDiscounts = new InvalidPrice();
    @SerializedName("order_no")
    private String sfccOrderNumber;
    /**
     * Not annotated and not transient, so Gson still reads and writes it under its field name. It
     * is the zero that orderTotal is compared against and the value passed as the summary's
     * shipping discount.
     */
    private Price zeroPrice = ProductPrice.ZERO;

    /**
     * Flattens the adjustments on option items nested inside product items into one Promotion per
     * adjustment, built from its promotion id and coupon code. A null list at any level is
     * skipped, so the result may be empty but is never null.
     */
    private List<IDeals> addOptionItemsPromotionToList() {
        List<IDeals> promotionList = new ArrayList<>();
        if (!Util.isArrayNullOrEmpty(productItems)) {
            // Option items of every product item are read.
            for (OcapiBasketItem productItem : productItems) {
                List<OcapiBasketOptionItem> basketOptionsItem = productItem.getOptionItems();
                if (!Util.isArrayNullOrEmpty(basketOptionsItem)) {
                    for (OcapiBasketOptionItem optionItem : basketOptionsItem) {
                        if (!Util.isArrayNullOrEmpty(optionItem.getPriceAdjustment())) {
                            for (OcapiOrderPriceAdjustment optionItemPriceAdjustment : optionItem.getPriceAdjustment()) {
                                IDeals newModel = new Promotion(optionItemPriceAdjustment.getPromotionId(), optionItemPriceAdjustment.getCouponCode());
                                promotionList.add(newModel);
                            }
                        }
                    }
                }
            }
        }
        return promotionList;
    }

    /**
     * Builds one Promotion per order-level adjustment, in list order. Duplicates are kept here and
     * only collapse later in the HashSet of getPromotions.
     */
    private List<IDeals> addOrderPriceAdjustmentPromotionToList() {
        List<IDeals> promotionList = new ArrayList<>();
        if (!Util.isArrayNullOrEmpty(orderPriceAdjustment)) {
            for (OcapiOrderPriceAdjustment orderPriceAdjustmentiPromo : orderPriceAdjustment) {
                IDeals newModel = new Promotion(orderPriceAdjustmentiPromo.getPromotionId(), orderPriceAdjustmentiPromo.getCouponCode());
                promotionList.add(newModel);
            }
        }
        return promotionList;
    }

    /**
     * Same as the order-level version, but over each product item's own adjustments rather than
     * its option items.
     */
    private List<IDeals> addProductItemsPromotionToList() {
        List<IDeals> promotionList = new ArrayList<>();
        if (!Util.isArrayNullOrEmpty(productItems)) {
            for (OcapiBasketItem productItemsPromo : productItems) {
                if (!Util.isArrayNullOrEmpty(productItemsPromo.getPriceAdjustment())) {
                    for (OcapiOrderPriceAdjustment productItemPriceAdjustment : productItemsPromo.getPriceAdjustment()) {
                        IDeals newModel = new Promotion(productItemPriceAdjustment.getPromotionId(), productItemPriceAdjustment.getCouponCode());
                        promotionList.add(newModel);
                    }
                }
            }
        }
        return promotionList;
    }

    /**
     * Shipping-item counterpart: the adjustments on every shipping item are turned into
     * Promotions.
     */
    private List<IDeals> addShippingItemsPromotionToList() {
        List<IDeals> promotionList = new ArrayList<>();
        if (!Util.isArrayNullOrEmpty(shippingItems)) {
            for (OcapiShippingItem item : shippingItems) {
                if (!Util.isArrayNullOrEmpty(item.getPriceAdjustment())) {
                    for (OcapiOrderPriceAdjustment priceAdjustment : item.getPriceAdjustment()) {
                        IDeals newModel = new Promotion(priceAdjustment.getPromotionId(), priceAdjustment.getCouponCode());
                        promotionList.add(newModel);
                    }
                }
            }
        }
        return promotionList;
    }

    /**
     * Adds the price of each adjustment on each product item. Used only by
     * getPositiveBasketDiscount, to take item-level amounts out of the order-level sum.
     */
    private Price getBasketItemsDiscount() {
        Price discount = ProductPrice.ZERO;

        if (!Util.isArrayNullOrEmpty(this.getBasketItems())) {
            for (OcapiBasketItem basketItem : this.getBasketItems()) {
                if (!Util.isArrayNullOrEmpty(basketItem.getPriceAdjustment())) {
                    for (OcapiOrderPriceAdjustment orderPriceAdjustment : basketItem.getPriceAdjustment()) {
                        discount = discount.add(orderPriceAdjustment.getPrice());
                    }
                }
            }
        }
        return discount;
    }

    private List<IDeals> getCouponItemsPromotionModel() {
        List<IDeals> couponList = new ArrayList<>();
        if (!Util.isArrayNullOrEmpty(couponItems)) {
            for (OcapiCouponitem coupon : couponItems) {
                // A coupon counts as consumed when CouponItemUtils finds its promotion applied to
                // the product items. A null entry is neither consumed nor invalid, so it is
                // dropped.
                boolean isConsumed = coupon != null && CouponItemUtils.INSTANCE.isPromotionApplied(coupon, productItems);
                boolean isInvalid = coupon != null && !isConsumed;
                // Only coupons that were not consumed become Coupon deals, carrying the item id,
                // code, status code and the id CouponItemUtils derives for invalid coupons.
                if (isInvalid) {
                    CouponItemUtils couponItemUtils = CouponItemUtils.INSTANCE;
                    IDeals newModel = new Coupon(coupon.getCouponItemId(),
                            coupon.getCode(),
                            coupon.getStatusCode(),
                            couponItemUtils.getInvalidCouponId(coupon));
                    couponList.add(newModel);
                }
            }
        }
        return couponList;
    }

    /**
     * return only the coupons
     */
    private Collection<IDeals> getCoupons() {
        // The HashSet removes entries that its equals check treats as duplicates.
        return new HashSet<>(getCouponItemsPromotionModel());
    }

    /**
     * Return the promotions of all price adjustments together with the coupons not yet applied
     */
    private Collection<IDeals> getPromotions() {
        // The set drops deals that IDeals equality treats as equal, and its iteration order is
        // unspecified.
        Set<IDeals> promotionSet = new HashSet<>();

        promotionSet.addAll(addOptionItemsPromotionToList());
        promotionSet.addAll(addProductItemsPromotionToList());
        promotionSet.addAll(addShippingItemsPromotionToList());
        promotionSet.addAll(addOrderPriceAdjustmentPromotionToList());
        promotionSet.addAll(getCouponItemsPromotionModel());

        return promotionSet;
    }

    public String generatePromotionList() {
        // Joins the toString of each deal with commas; because the source is a HashSet, no
        // particular order is guaranteed.
        return StringUtil.join(getPromotions(),",");
    }

    public Price getBasketDiscount() {
        // Sums only order-level adjustments and skips any with a null price; with no adjustments
        // the result is ProductPrice.ZERO.
        Price discount = ProductPrice.ZERO;
        if (!Util.isArrayNullOrEmpty(orderPriceAdjustment)) {
            for (OcapiOrderPriceAdjustment orderPriceAdjustment : orderPriceAdjustment) {
                if(orderPriceAdjustment.getPrice()!=null){
                    discount = discount.add(orderPriceAdjustment.getPrice());
                }
            }
        }
        return discount;
    }

    public String getBasketId() {
        return this.basketId;
    }

    public List<OcapiBasketItem> getBasketItems() {
        // Never null: a missing product_items list yields a fresh empty list, so anything added to
        // that list is not kept in the basket.
        return productItems == null ? new ArrayList<OcapiBasketItem>() : productItems;
    }

    @Nullable
    public Address getBillingAddress() {
        return billingAddress;
    }

    public String getChannel() {
        return channel;
    }

    @Nullable
    public String getCommerceId() {
        return commerceId;
    }

    public String getConfirmationStatus() {
        return confirmationStatus;
    }

    public List<OcapiCouponitem> getCouponItems() {
        return couponItems;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Walks the instruments in order. CREDIT_CARD and any unlisted method id are folded into one
     * PaymentCard builder, while the first PP, AP2 or NONE instrument returns its own payment type
     * at once and discards what the builder held. For example, [CREDIT_CARD, PP] gives a
     * PaypalPayment. A switch on a null method id throws NullPointerException.
     */
    public IPaymentCard getCreditCardPayment() {
        PaymentCard.Builder cardBuilder = new PaymentCard.Builder();
        if (!Util.isArrayNullOrEmpty(paymentInstruments)) {
            for (OcapiPaymentInstrument instrument : paymentInstruments) {
                switch (instrument.getPaymentMethodId()) {
                    case PAYMENT_METHOD_CREDIT_CARD:
                        cardBuilder.creditCard(instrument);
                        break;
                    case "PP":
                        return new PaypalPayment(instrument.getPaymentDetails());
                    case "AP2":
                        return new ApplePayment(instrument.getPaymentDetails());
                    case "NONE":
                        return new NonePayment();
                    default:
                        cardBuilder.disneyCard(instrument);
                        break;
                }
            }
        }
        // Reached when no PP, AP2 or NONE instrument was found, including when the list is null or
        // empty.
        return cardBuilder.build();
    }

    public OcapiCustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public Price getDiscount() {
        // Same value as getBasketDiscount: the sum of order-level adjustments.
        return getBasketDiscount();
    }

    @Nullable
    public List<FlashError> getFlashErrors() {
        return flashErrors;
    }

    @Nullable
    public FreeShippingMeterInfo getFreeShippingMeterInfo() {
        return freeShippingMeterInfo;
    }

    public OcapiBasketSummary getOcapiBasketSummary() {
        // Maps arguments by position: basket discount to discountedSubtotal, orderTotal to
        // orderGrandTotal, productTotal to originalSubtotal, totalTax to totalEstimatedTax,
        // shippingTotal to totalShippingCost and zeroPrice to totalShippingDiscount.
        return new OcapiBasketSummary(getBasketDiscount(), orderTotal, productTotal, totalTax, shippingTotal, zeroPrice);
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Price getOrderTotal() {
        return orderTotal;
    }

    public Price getOrderTotalDiscounts() {
        return orderTotalDiscounts;
    }

    public List<OcapiPaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    public List<OcapiPaymentInstrument> getPayments() {
        // Null-safe counterpart of getPaymentInstruments, returning a new empty list when none
        // were sent.
        return paymentInstruments == null ? new ArrayList<OcapiPaymentInstrument>() : paymentInstruments;
    }

    public Price getPositiveBasketDiscount() {
        // The order-level sum minus the product-item sum, made non-negative. For example, order
        // adjustments totalling -10 and item adjustments totalling -4 give -10 - (-4) = -6, which
        // is returned as 6.
        Price discount = getBasketDiscount().subtract(getBasketItemsDiscount());
        BigDecimal discountAmount = discount.amount();
        if (discountAmount.compareTo(BigDecimal.ZERO) < 0) {
            discountAmount = discountAmount.negate();
        }
        return new ProductPrice(discountAmount);
    }

    @Nullable
    public List<OcapiBasketItem> getProductItems() {
        return productItems;
    }

    public Price getProductSubTotal() {
        return productSubTotal;
    }

    public Price getProductTotal() {
        return productTotal;
    }

    public PromotionViewModel getPromotionViewModel() {
        // Unapplied coupons appear in both collections, because getPromotions adds them too.
        return new PromotionViewModel(this.getPromotions(), this.getCoupons());
    }

    public String getSfccOrderNumber() {
        return sfccOrderNumber;
    }

    public Address getShippingAddress() {
        // Delegates to the first shipment, so it needs a non-null shipments list.
        return getShippingInfo().getShippingAddress();
    }

    @Deprecated
    public Price getShippingDiscount() {
        // Sums every adjustment on each shipping item; with no shipping items or no adjustments
        // the result stays ProductPrice.ZERO.
        Price discount = ProductPrice.ZERO;
        if (!Util.isArrayNullOrEmpty(shippingItems)) {
            for (OcapiShippingItem shippingItem : shippingItems) {
                if (!Util.isArrayNullOrEmpty(shippingItem.getPriceAdjustment())) {
                    for (OcapiOrderPriceAdjustment orderPriceAdjustment : shippingItem.getPriceAdjustment()) {
                        discount = discount.add(orderPriceAdjustment.getPrice());
                    }
                }
            }
        }
        return discount;
    }

    public Price getShippingHandling() {
        return getShippingTotalBy(true);
    }

    public OcapiShipment getShippingInfo() {
        // Only the first shipment is used. A null list gives null, while an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        return shipments != null ? shipments.get(0) : null;
    }

    public List<OcapiShippingItem> getShippingItems() {
        return shippingItems;
    }

    public Price getShippingTotal() {
        return shippingTotal;
    }

    /**
     * The flag is unboxed, so a null argument throws NullPointerException.
     */
    public Price getShippingTotalBy(Boolean isShippingHandling) {
        Price shippingTot = ProductPrice.ZERO;
        if (!Util.isArrayNullOrEmpty(shippingItems)) {
            for (OcapiShippingItem shippingItem : shippingItems) {
                // true sums each item's base price and false its price after item discounts.
                // Invalid prices are skipped rather than added, so items priced 5 and invalid give
                // 5.
                Price shippingItemPrice = isShippingHandling ? shippingItem.getPrice() : shippingItem.getPriceAfterItemDiscount();
                if (shippingItemPrice.isValid()) {
                    shippingTot = shippingTot.add(shippingItemPrice);
                }
            }
        }
        return shippingTot;
    }

    public int getTotalNumberOfItemsInBag() {
        int totalItems = 0;
        if (productItems != null) {
            for (OcapiBasketItem basketItem : productItems) {
                // Counts units, not lines: two items with quantities 3 and 1 give 4.
                totalItems += basketItem.getQuantity();
            }
        }
        return totalItems;
    }

    public BigDecimal getTotalRevenue() {
        // Product subtotal minus the order-level discount, as a raw BigDecimal; item-level
        // adjustments are not subtracted here.
        return getProductSubTotal().subtract(getBasketDiscount()).amount();
    }

    public boolean hasProductItems() {
        return productItems != null && !productItems.isEmpty();
    }

    public boolean hasShippingAddress() {
        // Like hasShippingMethod, this calls getShippingInfo without a null check, so at least one
        // shipment must exist.
        return getShippingInfo().getShippingAddress() != null;
    }

    public boolean hasShippingDetails() {
        // Short-circuits, so the shipping method is not checked when the address is missing.
        return hasShippingAddress() && hasShippingMethod();
    }

    public boolean hasShippingMethod() {
        return getShippingInfo().getShippingMethod() != null;
    }

    public boolean isPaymentNotRequired() {
        // Decides by Price.equals against zeroPrice rather than by comparing amounts, so the
        // outcome follows how those Price types define equality.
        return orderTotal.equals(zeroPrice);
    }

    public void setSfccOrderNumber(String sfccOrderNumber) {
        this.sfccOrderNumber = sfccOrderNumber;
    }

    public enum Taxation implements Serializable { gross, net }

    /**
     * A non-static inner class, so each summary holds a reference to its basket, and serializing a
     * summary serializes that basket too.
     */
    public class OcapiBasketSummary implements Serializable {
        private Price discountedSubtotal;
        private Price orderGrandTotal;
        private Price originalSubtotal;
        private Price totalEstimatedTax;
        private Price totalShippingCost;
        private Price totalShippingDiscount;

        public OcapiBasketSummary(Price discountedSubtotal, Price orderGrandTotal, Price originalSubtotal, Price totalEstimatedTax, Price totalShippingCost, Price totalShippingDiscount) {
            this.discountedSubtotal = getPriceOrDefault(discountedSubtotal);
            this.orderGrandTotal = getPriceOrDefault(orderGrandTotal);
            this.originalSubtotal = getPriceOrDefault(originalSubtotal);
            this.totalEstimatedTax = getPriceOrDefault(totalEstimatedTax);
            this.totalShippingCost = getPriceOrDefault(totalShippingCost);
            this.totalShippingDiscount = getPriceOrDefault(totalShippingDiscount);
        }

        /**
         * Replaces an invalid price with ProductPrice.ZERO; the argument must be non-null, since
         * isValid is called on it.
         */
        private Price getPriceOrDefault(Price price) {
            return (price.isValid()) ? price : ProductPrice.ZERO;
        }

        public Price getDiscountedSubtotal() {
            return discountedSubtotal;
        }

        public Price getOrderGrandTotal() {
            return orderGrandTotal;
        }

        public Price getOriginalSubtotal() {
            return originalSubtotal;
        }

        public Price getTotalEstimatedTax() {
            return totalEstimatedTax;
        }

        public Price getTotalShippingCost() {
            return totalShippingCost;
        }

        public Price getTotalShippingDiscount() {
            return totalShippingDiscount;
        }
    }
}
