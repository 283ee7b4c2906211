/*
 * Reads and writes the signed-in guest's preference selections on the preference service. All four
 * methods build the same URL (guest/swid, then the current user's swid, then selection) with guest
 * authentication and JSON in both directions. The get pair and the put pair differ only in which
 * response type they parse. The swid is read from the authentication manager on each call rather
 * than stored.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dto.HubPreferencesResponseDTO;
import com.evtetec.wdpro.facility.dto.PreferenceGuestResponseDTO;
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.io.IOException;

import javax.inject.Inject;

public class PreferencesApiClient {
    private OAuthApiClient httpApiClient;
    private AuthenticationManager authenticatorManager;
    private FacilityEnvironment facilityEnvironment;
    /**
     * GUEST_PATH spans two segments and, like SELECTION_PATH, is appended with appendEncodedPath,
     * while the swid between them is appended with appendPath.
     */
    private static final String SELECTION_PATH = "selection";
    private static final String GUEST_PATH = "guest/swid";

    @Inject
    public PreferencesApiClient(FacilityEnvironment environment,
                                OAuthApiClient httpApiClient,
                                AuthenticationManager authenticationManager) {
        this.httpApiClient = httpApiClient;
        this.authenticatorManager = authenticationManager;
        this.facilityEnvironment = environment;
    }

    /**
     * Returns the whole Response rather than just the payload, so callers can read headers as well
     * as the body.
     */
    public Response<PreferenceGuestResponseDTO> getGuestPreferences() throws IOException {
       return httpApiClient.get(facilityEnvironment.getPreferenceUrl(), PreferenceGuestResponseDTO.class)
                .withGuestAuthentication()
                .appendEncodedPath(GUEST_PATH)
                .appendPath(authenticatorManager.getUserSwid())
                .appendEncodedPath(SELECTION_PATH)
                .setJsonContentType()
                .acceptsJson()
                .execute();
    }

    /**
     * Same GET as getGuestPreferences, parsed into the hub response type instead.
     */
    public Response<HubPreferencesResponseDTO> getHubPreferences() throws IOException {
        return httpApiClient.get(facilityEnvironment.getPreferenceUrl(), HubPreferencesResponseDTO.class)
                .withGuestAuthentication()
                .appendEncodedPath(GUEST_PATH)
                .appendPath(authenticatorManager.getUserSwid())
                .appendEncodedPath(SELECTION_PATH)
                .setJsonContentType()
                .acceptsJson()
                .execute();
    }

    /**
     * Sends the body as JSON with PUT; with the Void result type, no response body is parsed.
     */
    public Response<Void> putGuestPreferences(PreferenceRequestBody requestBody) throws IOException {
        return httpApiClient.put(facilityEnvironment.getPreferenceUrl(), Void.class)
               .withGuestAuthentication()
               .appendEncodedPath(GUEST_PATH)
               .appendPath(authenticatorManager.getUserSwid())
               .appendEncodedPath(SELECTION_PATH)
               .setJsonContentType()
               .withBody(requestBody)
               .acceptsJson()
               .execute();
    }

    /**
     * Same PUT as putGuestPreferences, but the response body is parsed into
     * HubPreferencesResponseDTO.
     */
    public Response<HubPreferencesResponseDTO> putHubPreferences(PreferenceRequestBody preferenceRequestBody) throws IOException {
        return httpApiClient.put(facilityEnvironment.getPreferenceUrl(), HubPreferencesResponseDTO.class)
                .withGuestAuthentication()
                .appendEncodedPath(GUEST_PATH)
                .appendPath(authenticatorManager.getUserSwid())
                .appendEncodedPath(SELECTION_PATH)
                .setJsonContentType()
                .withBody(preferenceRequestBody)
                .acceptsJson()
                .execute();
    }
}
