/*
 * Declares one check: whether ticket sales are allowed for a given country code.
 */
package com.evtetec.wdpro.commons;

public interface CommonTicketSalesGeolocationConfiguration {

    boolean isTicketSalesAllowedInCountryCode(String countryCode);

}
