package com.evtetec.wdpro.commons;

/**
 * Read-only availability flags for ticket sales, annual pass purchase and AP commerce, plus a
 * country code.
 */
public interface CommonTicketSalesAvailability {

	/**
	 * indicate if ticket sales are available
	 *
	 * @return boolean
	 */
	public boolean isTicketSalesAvailable();

	/**
	 * Get a flag indicating if AP commerce is available.
	 *
	 * @return boolean
	 */
	public boolean isAPCommerceAvailable();
	
	/**
	 * Get a flag indicating if buy annual passes is available.
	 *
	 * @return boolean
	 */
	public boolean isBuyAnnualPassesAvailable();

	/**
	 * Retrieve the country code.
	 *
	 * @return country code
	 */
	public String getCountryCode();
}
