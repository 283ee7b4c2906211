/*
 * Calls a remote search service over an OAuth HTTP client, building each request from fixed path
 * and parameter constants plus the user's locale and swid. The two search overloads and
 * wayfindingSearch all go through one private builder that differs only by the type parameter.
 * searchAsYouType repeats the same build with its own result type. Each search result is wrapped
 * together with the first Search-ID response header, and sendSearchSelection posts a
 * SelectionRequest to a separate analytics path on the same host.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.dto.SaytDTO;
import com.evtetec.wdpro.facility.dto.SearchDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.SAYTItem;
import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facility.model.SearchItem;
import com.evtetec.wdpro.facility.model.SearchItemResultsData;
import com.evtetec.wdpro.facility.model.SelectionRequest;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FacilitySearchApiClientImpl implements FacilitySearchApiClient {

    /**
     * Query parameter names and fixed values sent with the search requests; TYPE_PARAM takes one
     * of the three type values below to pick the kind of search.
     */
    private static final String BRAND_PARAM = "brand";
    private static final String QUERY_PARAM = "q";
    private static final String TYPE_PARAM = "type";
    private static final String RESPONSE_PARAM = "responseType";
    private static final String TRADITIONAL_TYPE = "traditional";
    private static final String SAYT_TYPE = "sayt";
    private static final String WAY_FINDING_TYPE = "wayfinding_sayt";
    private static final String SERVICE_PATH = "mobileapi/v1/entities/search";
    private static final String SELECTION_PATH = "mobileapi/v1/analytics/selections";
    private static final String FEATURES_PARAM = "features";
    private static final String PHOTO_PASS_FEATURE = "photopass";
    private static final String RESPONSE_TYPE = "mobile";
    private static final String LONGITUDE_PARAM = "geolong";
    private static final String LATITUDE_PARAM = "geolat";
    /**
     * Joins language and region for the Accept-Language header, so language en and region US give
     * en-US.
     */
    private static final String LAUNGUAGE_FORMAT = "%s-%s";
    private static final String REGION_PARAM = "region";
    private static final String SWID_PARAM = "swid";

    /**
     * Response header whose first value is returned as the search id.
     */
    private static final String SEARCH_ID = "Search-ID";

    private final OAuthApiClient httpApiClient;
    private final FacilityEnvironment environment;
    private final DisneyLocale locale;
    private final AuthenticationManager authenticationManager;

    /**
     * Every dependency is checked here, so a null fails at construction with NullPointerException
     * instead of on the first request.
     */
    @Inject
    public FacilitySearchApiClientImpl(OAuthApiClient httpApiClient,
                                       FacilityEnvironment environment, DisneyLocale locale,
                                       AuthenticationManager authenticationManager) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
        this.locale = Preconditions.checkNotNull(locale);
        this.authenticationManager = Preconditions.checkNotNull(authenticationManager);
    }

    /**
     * Passes 0.0 for both coordinates, which makes the shared request builder leave out the
     * geolocation parameters.
     */
    @Override
    public SearchItemResultsData search(String brand, String query) throws IOException {
        return search(brand, query, 0.0d, 0.0d);
    }

    @Override
    public SearchItemResultsData search(String brand, String query, double latitude, double longitude) throws IOException {
        return makeSearchApiClientRequest(brand, query, latitude, longitude, TRADITIONAL_TYPE);
    }

    @Override
    public SearchItemResultsData wayfindingSearch(String brand, String query, double latitude, double longitude) throws IOException {
        return makeSearchApiClientRequest(brand, query, latitude, longitude, WAY_FINDING_TYPE);
    }

    /**
     * Builds and runs a GET for either traditional or wayfinding search. brand must be non-null
     * because it is lowercased, and a request interceptor adds the Accept-Language header from the
     * current locale.
     */
    private SearchItemResultsData makeSearchApiClientRequest(String brand, String query, double latitude, double longitude, String apiType) throws IOException {
        final HttpApiClient.RequestBuilder requestBuilder = httpApiClient.get(environment.getSearchServiceUrl(), SearchDTO.class)
                .withPublicAuthentication()
                .appendEncodedPath(SERVICE_PATH)
                .withParam(QUERY_PARAM, query)
                .withParam(BRAND_PARAM, brand.toLowerCase())
                .withParam(TYPE_PARAM, apiType)
                .withParam(RESPONSE_PARAM, RESPONSE_TYPE)
                .withParam(FEATURES_PARAM, PHOTO_PASS_FEATURE)
                .withRequestInterceptor(request -> request.putHeader("Accept-Language",
                        String.format(Locale.US, LAUNGUAGE_FORMAT, locale.getLanguage(), locale.getRegion())))
                .acceptsJson();
        // The swid parameter is sent only when a user swid is available; otherwise the search goes
        // out without it.
        if (authenticationManager.getUserSwid() != null) {
            requestBuilder.withParam(SWID_PARAM, authenticationManager.getUserSwid());
        }
        // Coordinates are sent only when both are non-zero. For example, 28.4 and 0.0 send neither
        // geolat nor geolong, so a position with either coordinate exactly zero is treated as no
        // location.
        if((latitude != 0.0) && (longitude != 0.0)) {
            requestBuilder.withParam(LATITUDE_PARAM, Double.toString(latitude))
                    .withParam(LONGITUDE_PARAM, Double.toString(longitude));
        }
        final Response<SearchDTO> response = requestBuilder.execute();
        // The payload's results list is passed through as is to the returned data.
        List<SearchItem> items = response.getPayload().getResults();
        String searchId = null;
        // The header map may lack Search-ID or hold an empty list for it; in both cases searchId
        // stays null, and otherwise the first value is used.
        if(response.getHeaders().get(SEARCH_ID) != null && response.getHeaders().get(SEARCH_ID).size() > 0) {
            searchId = response.getHeaders().get(SEARCH_ID).get(0);
        }
        return new SearchItemResultsData(items, searchId);
    }

    /**
     * Posts the selection as a JSON body to the analytics path. Unlike the searches, it sets
     * Accept-Language directly with withHeader, and with a Void result type no response body is
     * expected.
     */
    private void makeSelectionApiRequest(SelectionRequest selectionRequest) throws IOException {
        httpApiClient.post(environment.getSearchServiceUrl(), Void.class)
                .withPublicAuthentication()
                .setJsonContentType()
                .appendEncodedPath(SELECTION_PATH)
                .withBody(selectionRequest)
                .withHeader("Accept-Language",
                        String.format(Locale.US, LAUNGUAGE_FORMAT, locale.getLanguage(), locale.getRegion()))
                .acceptsJson()
                .execute();
    }


    @Override
    public SAYTItemResultsData searchAsYouType(String brand, String query) throws IOException {
        // Same request shape as makeSearchApiClientRequest, but with type sayt, no location
        // parameters and SaytDTO results.
        final HttpApiClient.RequestBuilder requestBuilder = httpApiClient.get(environment.getSearchServiceUrl(), SaytDTO.class)
                .withPublicAuthentication()
                .appendEncodedPath(SERVICE_PATH)
                .withParam(QUERY_PARAM, query)
                .withParam(BRAND_PARAM, brand.toLowerCase())
                .withParam(TYPE_PARAM, SAYT_TYPE)
                .withParam(RESPONSE_PARAM, RESPONSE_TYPE)
                .withParam(FEATURES_PARAM, PHOTO_PASS_FEATURE)
                .withRequestInterceptor(request -> request.putHeader("Accept-Language",
                        String.format(Locale.US, LAUNGUAGE_FORMAT, locale.getLanguage(), locale.getRegion())))
                .acceptsJson();
        if (authenticationManager.getUserSwid() != null) {
            requestBuilder.withParam(SWID_PARAM, authenticationManager.getUserSwid());
        }
        // Search-ID is extracted the same way as for full searches and is null when absent or
        // empty.
        final Response<SaytDTO> response = requestBuilder.execute();
        final List<SAYTItem> items = response.getPayload().getResults();
        String searchId = null;
        if(response.getHeaders().get(SEARCH_ID) != null && response.getHeaders().get(SEARCH_ID).size() > 0) {
            searchId = response.getHeaders().get(SEARCH_ID).get(0);
        }
        return new SAYTItemResultsData(items, searchId);
    }

    @Override
    public void sendSearchSelection(SelectionRequest selectionRequest) throws IOException {
        makeSelectionApiRequest(selectionRequest);
    }

}
