/*
 * Supplies the feature menu module wrapped in a Result, from one getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.FeatureMenuModule;

public interface FeatureMenuRepository {
    public Result<FeatureMenuModule> getFeatureMenuModule();
}
