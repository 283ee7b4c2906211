/*
 * Declares the facility search operations: full search with or without a location, wayfinding
 * search, search-as-you-type, and reporting which result a user picked. Any of these calls may
 * throw IOException from the network.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facility.model.SearchItemResultsData;
import com.evtetec.wdpro.facility.model.SelectionRequest;

import java.io.IOException;

public interface FacilitySearchApiClient {

    /**
     * Destination identifiers in id;entityType=destination form, shared as constants for callers
     * of this interface.
     */
    String DESTINATION_WDW = "80007798;entityType=destination";
    String DESTINATION_DLR = "80008297;entityType=destination";
    String DESTINATION_DLP = "dlp;entityType=destination";
    String DESTINATION_HKDL = "hkdl;entityType=destination";
    String DESTINATION_SHDR = "shdr;entityType=destination";

    SearchItemResultsData search(String brand, String query) throws IOException;

    SearchItemResultsData search(String brand, String query, double latitude, double longitude) throws IOException;

    SearchItemResultsData wayfindingSearch(String brand, String query, double latitude, double longitude) throws IOException;

    SAYTItemResultsData searchAsYouType(String brand, String query) throws IOException;

    void sendSearchSelection(SelectionRequest selectionRequest) throws IOException;
}
