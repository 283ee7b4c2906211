/*
 * Contract for A/B testing: init picks the environment, then callers request named content or
 * report an order, receiving content through a callback.
 */
package com.evtetec.wdpro.analytics;

import java.util.Map;

public interface ABTestingHelper {
    interface ABTestingCallback {
        void processResponse(String content);
    }

    void createOrderConfirmRequest(OrderConfirmRequestData orderConfirmRequestData);
    void executeRequest(String key, String defaultContent, Map<String, String> parameters, ABTestingHelper.ABTestingCallback callback);
    void init(boolean isProduction);
}
