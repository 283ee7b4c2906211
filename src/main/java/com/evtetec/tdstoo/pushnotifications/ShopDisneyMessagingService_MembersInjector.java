package com.evtetec.tdstoo.pushnotifications;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;

/**
 * Fills ShopDisneyMessagingService's protected fields from the application component; it sits in
 * the service's package because the fields are protected. tokenListener has no binding and stays
 * null, which the service checks for.
 */
public final class ShopDisneyMessagingService_MembersInjector {
    private ShopDisneyMessagingService_MembersInjector() {
    }

    public static void injectMessageHandler(ShopDisneyMessagingService instance, MessageHandler messageHandler) {
        instance.messageHandler = messageHandler;
    }

    public static void injectAnalyticsManager(ShopDisneyMessagingService instance,
            CheckoutAnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
