/*
 * Fetches a facility's menus with public authentication, choosing between two services by a flag;
 * the flag picks both the host (menu URL or service base URL) and the matching path prefix, so the
 * two must change together.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.Menus;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Implementation of the {@link MenuApiClient}
 */
public class MenuApiClientImpl implements MenuApiClient {

    /**
     * Path prefixes for the product service and the dining menu service; the facility id is
     * appended after them.
     */
    private static final String SERVICE_PATH = "product-service/orchestration/menus/";
    private static final String SERVICE_PATH_NEW = "diningMenuSvc/orchestration/menus/";

    private final OAuthApiClient httpClient;

    private final FacilityEnvironment environment;

    @Inject
    public MenuApiClientImpl(OAuthApiClient httpClient, FacilityEnvironment environment) {
        Preconditions.checkNotNull(httpClient);
        Preconditions.checkNotNull(environment);

        this.httpClient = httpClient;
        this.environment = environment;
    }

    @Override
    public Menus fetchMenusForFacility(String facilityId, String mealPeriodId) throws IOException {
        // The short form always reaches the product-service path on the service base URL.
        return fetchMenusForFacility(facilityId, mealPeriodId, false);
    }

    @Override
    public Menus fetchMenusForFacility(String facilityId, String mealPeriodId, boolean useDiningMenuService) throws IOException {
        // A null facility id fails here with a NullPointerException before any request is built.
        Preconditions.checkNotNull(facilityId, "The facilityId cannot be null.");

        HttpApiClient.RequestBuilder request = httpClient.get(
                useDiningMenuService ? environment.getMenuUrl() :  environment.getServiceBaseUrl(),
                Menus.class)
                .withPublicAuthentication()
                .appendEncodedPath(useDiningMenuService ? SERVICE_PATH_NEW : SERVICE_PATH)
                .appendEncodedPath(facilityId).setJsonContentType()
                .acceptsJson();

        // The meal period parameter is only sent when one is given
        if (mealPeriodId != null && !mealPeriodId.isEmpty()) {
            request.withParam("meal-period-id", mealPeriodId);
        }

        // The cast matches the Menus.class passed to get(), since the builder is held without a
        // type argument.
        return (Menus) request.execute().getPayload();
    }
}
