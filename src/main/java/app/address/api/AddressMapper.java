/*
 * Contract for turning a raw address list into a cacheable response.
 */
package app.address.api;

import app.analytics.event.CacheableResponse;

import java.util.List;

public interface AddressMapper extends CacheableResponse {

    CacheableResponse mapAddresses(List data);

}
