/*
 * Supplies the resort configuration model wrapped in a Result through one getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.ResortConfigurationModel;

public interface ResortConfigurationRepository {
    Result<ResortConfigurationModel> getResortConfiguration();
}
