/*
 * Carries the values of an order-confirmation request to A/B testing without changing them: each
 * field is set once in the constructor and read back by its getter. Lists and maps are kept by
 * reference, not copied, so later changes the caller makes to them show through the getters.
 */
package com.evtetec.wdpro.analytics;

import java.util.List;
import java.util.Map;

/**
 * What an order confirmation sends to A/B testing: the mbox name and default content, the order
 * and product, the mbox and profile parameters, and the callback that receives the content.
 */
public class OrderConfirmRequestData {
    private final String name;
    private final String defaultContent;
    private final String orderId;
    /**
     * The order amount as a double; no rounding or currency handling happens here.
     */
    private final double orderTotal;
    /**
     * Held as passed, so a null list stays null.
     */
    private final List<String> purchasedIds;
    private final String productId;
    private final String productCategoryId;
    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;
    /**
     * Callback that the A/B testing request reports its content to; it is stored as given, and
     * nothing here calls it.
     */
    private final ABTestingHelper.ABTestingCallback result;

    public OrderConfirmRequestData(String name, String defaultContent, String orderId, double orderTotal,
                                   List<String> purchasedIds, String productId, String productCategoryId,
                                   Map<String, String> parameters, Map<String, String> profileParameters,
                                   ABTestingHelper.ABTestingCallback result) {
        this.name = name;
        this.defaultContent = defaultContent;
        this.orderId = orderId;
        this.orderTotal = orderTotal;
        this.purchasedIds = purchasedIds;
        this.productId = productId;
        this.productCategoryId = productCategoryId;
        this.parameters = parameters;
        this.profileParameters = profileParameters;
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public List<String> getPurchasedIds() {
        return purchasedIds;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getProfileParameters() {
        return profileParameters;
    }

    public ABTestingHelper.ABTestingCallback getResult() {
        return result;
    }
}
