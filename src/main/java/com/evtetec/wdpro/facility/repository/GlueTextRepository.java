/*
 * Supplies the glue text localization model wrapped in a Result.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.localization.GlueTextModel;

public interface GlueTextRepository {

    public Result<GlueTextModel> getGlueTextData();
}
