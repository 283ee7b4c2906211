/*
 * Sends A/B testing requests through the Adobe Target SDK. init stores an mboxHost value in a
 * shared defaults map, and executeRequest merges that map into each generic content request, so
 * init should run first. createOrderConfirmRequest does not use those defaults; it builds product,
 * order and profile parameters from the order data instead. Both methods wrap a single request in
 * a one-element list and pass the content Target returns to the caller's callback.
 */
package com.evtetec.wdpro.analytics;

import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.target.TargetOrder;
import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetProduct;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class AdobeABTestingHelper implements ABTestingHelper {

    /**
     * Filled by init and, on this singleton, shared by every executeRequest call.
     */
    private Map<String, String> defaultParameters = new HashMap<>();

    @Override
    public void createOrderConfirmRequest(OrderConfirmRequestData orderConfirmRequestData) {

        final TargetProduct targetProduct = new TargetProduct(
                orderConfirmRequestData.getProductId(),
                orderConfirmRequestData.getProductCategoryId()
        );

        final TargetOrder targetOrder = new TargetOrder(
                orderConfirmRequestData.getOrderId(),
                orderConfirmRequestData.getOrderTotal(),
                orderConfirmRequestData.getPurchasedIds()
        );

        final TargetParameters targetParameters = new TargetParameters.Builder()
                .order(targetOrder)
                .parameters(orderConfirmRequestData.getParameters())
                .product(targetProduct)
                .profileParameters(orderConfirmRequestData.getProfileParameters())
                .build();

        // The same parameters are attached to this request and also passed as the batch-level
        // parameters in the retrieve call below.
        final TargetRequest targetRequest = new TargetRequest(
                orderConfirmRequestData.getName(),
                targetParameters,
                orderConfirmRequestData.getDefaultContent(),
                content -> orderConfirmRequestData.getResult().processResponse(content)
        );

        Target.retrieveLocationContent(Collections.singletonList(targetRequest), targetParameters);
    }

    @Override
    public void executeRequest(String name, String defaultContent, Map<String, String> parameters, ABTestingCallback callback) {
        // request for ab testing endpoint
        parameters.putAll(defaultParameters);
        TargetParameters targetParameters = new TargetParameters.Builder()
                .parameters(parameters)
                .build();

        TargetRequest targetRequest = new TargetRequest(
                name,
                targetParameters,
                defaultContent,
                callback::processResponse
        );

        // Batch-level parameters are empty here, so all parameters travel on the single request.
        Target.retrieveLocationContent(Collections.singletonList(targetRequest), new TargetParameters.Builder().build());
    }

    @Override
    public void init(boolean isProduction) {
        defaultParameters.put("mboxHost", isProduction ? "PROD" : "QA");
    }
}
