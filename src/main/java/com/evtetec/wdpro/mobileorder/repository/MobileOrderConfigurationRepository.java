/*
 * Hides where mobile-order configuration comes from and returns it wrapped in a Result.
 */
package com.evtetec.wdpro.mobileorder.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.mobileorder.model.MobileOrderInformation;

public interface MobileOrderConfigurationRepository {

    Result<MobileOrderInformation> getMobileOrderConfiguration();

}
