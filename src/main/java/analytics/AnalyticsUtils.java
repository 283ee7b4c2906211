/*
 * Static helpers that turn basket items, products, promotions, refinements and sort choices into
 * the strings and maps sent to analytics. Product entries follow the pattern merch;<hashed
 * id>;<quantity>;<price>;<events> and are joined with commas under the "&&products" key. The event
 * names they carry are stripped of "=", deduplicated and joined under "&&events". Basket maps go
 * from buildBasketMap through buildBasketMapDefault into buildBasketMapWithOptions, which picks
 * each item's events and hands each entry to buildMerchString and buildBasketEventString. The
 * class keeps no state, and each product id passes through the supplied GetVppaHashedProductId
 * before it is written.
 */
package analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketPricing;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponitem;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiOrderPriceAdjustment;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShipment;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.CouponStatus;
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct;
import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.ProductPrice;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;
import com.evtetec.tdstoo.utils.StringUtil;
import com.evtetec.tdstoo.utils.Util;

import app.checkout2.GetVppaHashedProductId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class AnalyticsUtils {

    /**
     * Appends each requested event type followed by its value from eventsForAnalytics, with "|"
     * after every pair, then calls removeLastChar with "|". For types {"event8=", "event50="} and
     * a map giving "1" to both, the text is "event8=1|event50=1". A null eventTypes array returns
     * an empty builder.
     */
    private static StringBuilder buildEventString(Map eventsForAnalytics, String[] eventTypes) {
        StringBuilder event = new StringBuilder();

        if (eventTypes != null) {
            for (String eventType : eventTypes) {
                event.append(eventType);
                event.append(eventsForAnalytics.get(eventType));
                event.append("|");
            }

            StringUtil.removeLastChar(event, "|");
        }

        return event;
    }

    /**
     * Joins the ctaSelected value from the bundle and the page name with every space removed, so
     * cta "banner" and "Home Page" give "banner/HomePage". With no cta the result starts with "/".
     * trim only matters for other whitespace, such as tabs, at either end.
     */
    public static String buildPageName(Bundle bundle, String pageName) {
        String unspacedPageName = pageName.replace(" ", "").trim();
        return getCtaSelected(bundle).concat("/").concat(unspacedPageName);
    }

    /**
     * checks whether the current notifications setting differs from the last stored notifications
     * settings state
     */
    public static boolean hasNotificationsSettingsChanged(UserSettingsStore userSettingsStore,
            boolean currentNotificationsSetting) {

        return userSettingsStore.getLastNotificationsSettingsState() != currentNotificationsSetting;
    }

    /**
     * Formats the current time on a 12-hour clock with the AM/PM marker and no space, for example
     * "03:45PM". Locale.US keeps the marker in English whatever the device language.
     */
    public static String getCurrentTime() {
        String format = "hh:mma";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Returns a new map whose only entry is "link.category": "Search" for search results and
     * "ProductList" otherwise.
     */
    public static HashMap createLinkCategoryMap(boolean isSearch) {
        HashMap linkDataMap  = new HashMap<>();

        if (isSearch) {
            linkDataMap.put("link.category", "Search");
        } else {
            linkDataMap.put("link.category", "ProductList");
        }

        return linkDataMap;
    }

    /**
     * Picks the first usable price in a fallback chain: the offered max, then the list prices,
     * then the listed max, then item.getPrice(). Each later source is tried only while the chosen
     * price still equals ProductPrice.ZERO, so a valid source holding zero also falls through.
     * item.getPrice() is taken without a validity check as the last resort.
     */
    private static String getItemPrice(IProductItem item) {
        Price price = ProductPrice.ZERO;

        Price priceToCheck = price;

        if (item.getPricesOffered() != null && item.getPricesOffered().getOfferMax().isValid()) {
            priceToCheck = item.getPricesOffered().getOfferMax();
        }

        if (priceToCheck.equals(price)
                && item.getPrices() != null
                && item.getPrices().getShopdisneyListPrices().isValid()) {
            priceToCheck = item.getPrices().getShopdisneyListPrices();
        }

        if (priceToCheck.equals(price)
                && item.getPricesOffered() != null
                && item.getPricesOffered().getListMax().isValid()) {
            priceToCheck = item.getPricesOffered().getListMax();
        }

        if (priceToCheck.equals(price)) {
            priceToCheck = item.getPrice();
        }

        return priceToCheck.value();
    }

    /**
     * Builds a comma-separated list of event types used for analytics tracking.
     * @param eventsForAnalytics list of event types
     * @return comma-separated list of event types, nor repeating events from input list
     */
    public static String joinUniqueEvents(List<String> eventsForAnalytics) {
        // A list, checked with contains, keeps events in first-seen order, so ["event5=",
        // "event51=", "event5="] gives "event5,event51".
        List<String> uniqueEvents = new ArrayList<>();

        // Extract unique ids of the event types, ignoring the "=" char
        // and forming a new list
        for (String eventType : eventsForAnalytics) {
            String uniqueEvent = eventType.replace("=", "");
            if (!uniqueEvents.contains(uniqueEvent)) {
                uniqueEvents.add(uniqueEvent);
            }
        }
        // Forming comma-separated list string
        return org.jsoup.internal.StringUtil.join(uniqueEvents, ",");
    }

    /**
     * builds the event string of a basket item from the input eventTypes string array
     *
     */
    private static StringBuilder buildBasketEventString(OcapiBasketItem basketItem, String... eventTypes) {
        // Only the three listed types produce output, each as the type plus the count "1". A "|"
        // is appended after every element of eventTypes before removeLastChar runs. For
        // {"event5=", "event51="} the text is "event5=1|event51=1".
        StringBuilder event = new StringBuilder();
        OcapiBasketPricing pricings = null;

        pricings = basketItem.getPricings();

        Price calculatedPrice = ProductPrice.ZERO;

        if (basketItem.hasPrice(pricings)) {
            calculatedPrice = pricings.getListMax();
        }

        String priceAfterOrderDiscount = basketItem.getPriceAfterOrderDiscount().value();

        // Each known event type is sent with a count of 1
        if (eventTypes != null) {

            for (String eventType : eventTypes) {
                switch (eventType) {
                    case "event51=":
                        event.append(eventType);
                        event.append("1");
                        break;
                    case "event5=":
                        event.append(eventType);
                        event.append("1");
                        break;
                    case "event23=":
                        event.append(eventType);
                        event.append("1");
                        break;
                    default:
                        break;
                }

                event.append("|");
            }

            StringUtil.removeLastChar(event, "|");
        }

        return event;
    }

    /**
     * builds event string for product passed in
     *
     */
    private static StringBuilder buildProductEvents(IProduct product, String... eventTypes) {
        // Only event8=, event45= and event50= are given the count "1" in the map. The requested
        // eventTypes are passed in order to buildEventString, so ("event8=", "event50=") yields
        // "event8=1|event50=1".
        StringBuilder event = new StringBuilder();
        Price price = ProductPrice.ZERO;
        Price offerPrice = price;
        Price listPrice = price;
        Price offeredPrice = price;



        if (product.getPricesOffered() != null && product.getPricesOffered().getListMax().isValid()) {
            listPrice = product.getPricesOffered().getListMax();
        }

        if (product.getPricesOffered() != null && product.getPricesOffered().getOfferMax().isValid()) {
            offerPrice = product.getPricesOffered().getOfferMax();
        }

        if (!offerPrice.equals(price)) {
            offeredPrice = offerPrice;
        } else {
            offeredPrice = listPrice;
        }

        Map eventsForAnalytics = new LinkedHashMap();
        eventsForAnalytics.put("event8=", "1");
        eventsForAnalytics.put("event45=", "1");
        eventsForAnalytics.put("event50=", "1");

        event.append(buildEventString(eventsForAnalytics, eventTypes));

        return event;
    }

    /**
     * Produces one product entry: merch;<hashed product id>;<quantity>;<price after order
     * discount>;<events>, for example "merch;H1;2;19.99;event5=1". The ";evar62=<shipping method
     * name>:<shipping total>" suffix is added only when a shipment is given and
     * includeCompareShipping is true. The shipment must then return a non-null shipping method,
     * since its name is read directly.
     */
    private static StringBuilder buildMerchString(OcapiBasketItem basketItem, OcapiShipment shipment, boolean includeCompareShipping, GetVppaHashedProductId getVppaHashedProductId, String... eventTypes) {
        StringBuilder merch = new StringBuilder();

        merch.append("merch");
        merch.append(";");
        merch.append(getVppaHashedProductId.hashProductId(basketItem.getProductId()));
        merch.append(";");
        merch.append(basketItem.getQuantity());
        merch.append(";");
        merch.append(basketItem.getPriceAfterOrderDiscount().value());
        merch.append(";");
        merch.append(buildBasketEventString(basketItem, eventTypes));

        // Build Shipment / Compare Shipping Method info only if it's available
        if (shipment != null && includeCompareShipping) {
            // Shipping Method & Shipping Method Cost
            merch.append(";");
            merch.append("evar62=");
            merch.append(shipment.getShippingMethod().getName());
            merch.append(":");
            merch.append(shipment.getShippingTotal().value());
        }

        return merch;
    }

    /**
     * Builds the products and events map for the given basket items without the shipping info.
     */
    public static HashMap<String, String> buildBasketMap(List<OcapiBasketItem> basketItems, OcapiShipment shipment, boolean isWishList, GetVppaHashedProductId getVppaHashedProductId) {
        // Delegates with includeCompareInfo false, so no evar62 shipping suffix is written even
        // when a shipment is passed.
        return buildBasketMapDefault(basketItems, shipment, isWishList,
                getVppaHashedProductId, false);
    }

    /**
     * Builds "&&products" from one merch entry per basket item, joined by commas, and "&&events"
     * from the union of every item's events. Unless isWishList is true, productViewMode 1 tags
     * every item with event5, mode 0 tags only personalized items and other modes tag none.
     * Gift-wrappable items with wrapping applied also get event51. On wish list screens the items
     * are still listed, only without events.
     */
    public static HashMap<String, String> buildBasketMapWithOptions(List<OcapiBasketItem> basketItems,
                                                    OcapiShipment shipment,
                                                    boolean isWishList,
                                                    GetVppaHashedProductId getVppaHashedProductId,
                                                    int productViewMode,
                                                    boolean includeCompareInfo) {

        HashMap basketMap = new HashMap();

        // Build Basket String
        StringBuilder basket = new StringBuilder();
        List<String> basketProductEvents = new ArrayList<>();

        for (OcapiBasketItem basketItem : basketItems) {
            String[] eventType = {};
            List<String> basketItemEvents = new ArrayList<>();

            // events are sent only on non WishList screens
            if (!isWishList) {

                switch (productViewMode) {

                    case 1:
                        basketItemEvents.add("event5=");
                        break;

                    // Default Product View Mode
                    case 0:
                        if (basketItem.hasPersonalization()) {
                            basketItemEvents.add("event5=");
                        }
                        break;

                    default:
                        break;
                }

                // Event51 is sent when gift wrapping has been applied to a gift wrappable item.
                if (basketItem.isGiftWrappable() && basketItem.hasGiftWrappingApplied()) {
                    basketItemEvents.add("event51=");
                }
            }

            // The per-item list becomes the varargs array for the merch entry and is also
            // collected into basketProductEvents. joinUniqueEvents later strips "=" from those
            // names and drops repeats, so two items both tagged event5= give an "&&events" value
            // of "event5".
            eventType = basketItemEvents.toArray(new String[0]);

            basket.append(buildMerchString(basketItem, shipment,
                    includeCompareInfo, getVppaHashedProductId, eventType));
            basket.append(",");
            basketProductEvents.addAll(basketItemEvents);
        }

        // Remove the last comma ','
        StringUtil.removeLastChar(basket, ",");


        basketMap.put("&&products", basket.toString());
        basketMap.put("&&events", AnalyticsUtils.joinUniqueEvents(basketProductEvents));

        return basketMap;
    }

    /**
     * Runs buildBasketMapWithOptions in product view mode 0, so event5 is sent only for
     * personalized items. The third argument is forwarded as isWishList and, when true, suppresses
     * all item events.
     */
    public static HashMap<String, String> buildBasketMapDefault(List<OcapiBasketItem> basketItems,
                                                OcapiShipment shipment,
                                                boolean skipAddToWishListOrRecentlyViewed,
                                                GetVppaHashedProductId getVppaHashedProductId,
                                                boolean includeCompareInfo) {

        return buildBasketMapWithOptions(basketItems, shipment,
                skipAddToWishListOrRecentlyViewed,
                getVppaHashedProductId,
                0,
                includeCompareInfo);
    }

    /**
     * Builds a single-product map with the quantity fixed at 1 and the price from getItemPrice.
     * The product entry ends with an empty events field, as in "merch;H1;1;24.99;". The given
     * event types appear only under "&&events", after joinUniqueEvents.
     */
    public static HashMap buildItemMap(IProductItem item, GetVppaHashedProductId getVppaHashedProductId, String... eventType) {
        String productId = getVppaHashedProductId.hashProductId(item.getId());
        String productPrice = getItemPrice(item);
        HashMap itemMap = new HashMap();
        itemMap.put("&&products",
                "merch" + ";" + productId +
                        ";" + 1 + ";" + productPrice +
                        ";");

        itemMap.put("&&events", joinUniqueEvents(Arrays.asList(eventType)));

        return itemMap;
    }

    public static HashMap buildProductMap(IProduct product, GetVppaHashedProductId getVppaHashedProductId, String... eventType) {
        // Wraps the product in a one-element list so that single products and lists share the same
        // formatting.
        return buildProductListMap(Arrays.asList(product), getVppaHashedProductId, eventType);
    }

    /**
     * Each product becomes merch;<hashed id>;1;<determinateProductPrice>;<events from
     * buildProductEvents>, and the entries are joined with commas. getPricesOffered() is
     * dereferenced directly here, so every product must have offered prices. The same eventType
     * array feeds both each product's events and "&&events".
     */
    public static HashMap buildProductListMap(List<? extends IProduct> products, GetVppaHashedProductId getVppaHashedProductId, String... eventType) {
        StringBuilder productStringBuilder = new StringBuilder();
        List<String> productStrings = new ArrayList<>();

        for (IProduct product : products) {
            productStringBuilder.append("merch");
            productStringBuilder.append(";");
            productStringBuilder.append(getVppaHashedProductId.hashProductId(product.getId()));
            productStringBuilder.append(";");
            productStringBuilder.append("1");
            productStringBuilder.append(";");
            productStringBuilder.append(product.getPricesOffered().determinateProductPrice().value());
            productStringBuilder.append(";");
            productStringBuilder.append(buildProductEvents(product, eventType));
            productStrings.add(productStringBuilder.toString());
            // Resetting the length reuses one builder, so each entry starts empty instead of
            // carrying over earlier products.
            productStringBuilder.setLength(0);
        }

        HashMap prodListMap = new HashMap();
        prodListMap.put("&&products", org.jsoup.internal.StringUtil.join(productStrings, ","));
        prodListMap.put("&&events", joinUniqueEvents(Arrays.asList(eventType)));

        return prodListMap;
    }

    /**
     * Prefixes each code with "Promo:" and separates the codes with commas, so {"SPRING"} gives
     * "Promo:SPRING". Entry order follows the set's iteration order, which a HashSet does not fix.
     */
    public static String buildPromoString(Set<String> promos) {
        StringBuilder promosStringBuilder = new StringBuilder();

        for (String promo : promos) {
            promosStringBuilder.append("Promo:");
            promosStringBuilder.append(promo);
            promosStringBuilder.append(",");
        }

        // Remove last comma in the list of promos
        StringUtil.removeLastChar(promosStringBuilder, ",");

        return promosStringBuilder.toString();
    }

    /**
     * Adds the basket's total revenue to the summed prices of the wish list items. A null wish
     * list contributes zero through sumProductPrices.
     */
    public static BigDecimal calculateRevenue(final OcapiBasket basket, final List<ProductListItem> wishListItems) {
        return basket.getTotalRevenue().add(sumProductPrices(wishListItems));
    }

    /**
     * Returns "" rather than null when the bundle is null or has no non-empty "ctaSelected" value,
     * so callers can concatenate the result directly.
     */
    public static String getCtaSelected(final Bundle bundle) {
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("ctaSelected"))) {
            return bundle.getString("ctaSelected");
        }

        return "";
    }

    /**
     * Returns the count and the set of distinct applied coupon codes and basket item price
     * adjustment promotion ids
     */
    public static Pair getAppliedPromotions(final OcapiBasket basket) {
        // One set collects both sources, so a coupon code equal to a promotion id is counted once.
        // Coupons count only with status APPLIED, while every price adjustment on every item is
        // included. The Pair's first value is the set size, for example 2 for coupon "SAVE10" plus
        // one distinct promotion.
        Set<String> promos = new HashSet<>();

        if (!Util.isArrayNullOrEmpty(basket.getCouponItems())) {
            for (OcapiCouponitem couponItem : basket.getCouponItems()) {
                if (CouponStatus.APPLIED.equals(couponItem.getStatusCode())) {
                    promos.add(couponItem.getCode());
                }
            }
        }

        if (!Util.isArrayNullOrEmpty(basket.getBasketItems())) {
            for (OcapiBasketItem item : basket.getBasketItems()) {
                if (!Util.isArrayNullOrEmpty(item.getPriceAdjustment())) {
                    for (OcapiOrderPriceAdjustment priceAdjustment : item.getPriceAdjustment()) {
                        promos.add(priceAdjustment.getPromotionId());
                    }
                }
            }
        }

        return Pair.create(promos.size(), promos);
    }

    /**
     * Returns a refinements string.
     */
    public static String buildRefinementString(List<String> refinements) {
        StringBuilder refinementStringBuilder = new StringBuilder();

        for (String refinement : refinements) {
            // Splits "key=value". "c_" is removed from the key wherever it occurs, "cgid" becomes
            // "Category", and the value passes through mapPriceRange. So "cgid=shoes" gives
            // "Category:shoes" and "price=(9..19)" gives "price:10-20". Parts after a second "="
            // are ignored.
            final String[] refinementStrings = refinement.split("=");

            if (refinementStrings.length > 0) {
                refinementStringBuilder.append(refinementStrings[0].replace("c_", "").replace("cgid", "Category"));
            }
            if (refinementStrings.length > 1) {
                refinementStringBuilder.append(":");
                refinementStringBuilder.append(mapPriceRange(refinementStrings[1]));
            }

            refinementStringBuilder.append(",");
        }

        StringUtil.removeLastChar(refinementStringBuilder, ",");

        return refinementStringBuilder.toString();
    }

    /**
     * Calculate sum all product prices
     *
     * @param products List<{@link ProductListItem}>
     * @return sum of all price
     */
    public static BigDecimal sumProductPrices(List<ProductListItem> products) {
        // Starts from ProductPrice.ZERO and adds determinateProductPrice() for each item, skipping
        // entries with no product or no offered prices. A null list returns the zero amount.
        Price sum = ProductPrice.ZERO;

        if (products != null) {
            for (ProductListItem productListItem : products) {
                IProduct product = productListItem.getProduct();

                if (product != null && product.getPricesOffered() != null) {
                    sum = sum.add(product.getPricesOffered().determinateProductPrice());
                }
            }
        }

        return sum.amount();
    }

    /**
     * maps the price range refinement value to the range value used for tracking
     */
    private static String mapPriceRange(String priceRange) {
        // The pattern only admits "(digits..digits)". Matching strings outside the eight listed
        // ranges, such as "(4..9)", and any non-matching input are returned unchanged.
        boolean isRegexMatched = priceRange.matches("^[(]\\d+[.]{2}\\d+[)]$");

        if (isRegexMatched) {
            String mappedValue;

            switch (priceRange) {
                case "(0..4)":
                    mappedValue = "0-5";
                    break;
                case "(9..19)":
                    mappedValue = "10-20";
                    break;
                case "(19..29)":
                    mappedValue = "20-30";
                    break;
                case "(29..39)":
                    mappedValue = "30-40";
                    break;
                case "(39..49)":
                    mappedValue = "40-50";
                    break;
                case "(49..59)":
                    mappedValue = "50-60";
                    break;
                case "(59..69)":
                    mappedValue = "60-70";
                    break;
                case "(69..100000)":
                    mappedValue = "70-100000";
                    break;
                default:
                    mappedValue = priceRange;
                    break;
            }

            return mappedValue;
        } else {
            return priceRange;
        }
    }

    /**
     * builds the sort by string
     */
    public static String buildSortByString(String pSortBy) {
        // Drops parentheses, turns spaces into hyphens and lowercases with the default locale, so
        // "Price (Low to High)" becomes "Sort By:price-low-to-high".
        String sortBy = pSortBy.replace("(", "")
                .replace(")", "")
                .replace(" ", "-")
                .toLowerCase();

        return "Sort By:" + sortBy;
    }
}
