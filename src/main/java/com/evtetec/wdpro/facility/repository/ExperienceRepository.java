package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facility.model.LinkToAccountModule;

import javax.annotation.Nullable;

/**
 * Get Experiences related data
 */
public interface ExperienceRepository {

    /**
     * Get the experiences info based on select park
     * @return experiences data
     */
    @Nullable
    Result<ExperienceInfo> getExperienceInfo();

    /**
     * Get data for link to account module
     * @return link to account module
     */
    @Nullable
    Result<LinkToAccountModule> getLinkToAccountModule();

    /**
     * Get configurations for experiences card
     * @return cards configuration
     */
    @Nullable
    default ExperienceInfo.Config getConfiguration(){
        // Implementations that don't override this return null, so callers must handle a missing
        // configuration.
        return null;
    }

    /**
     * Get style configurations for experiences card
     * @return cards style configuration
     */
    @Nullable
    default ExperienceInfo.StylesConfig getStyles() {
        // The default is null; without an override the card has no style configuration and callers
        // must fall back.
        return null;
    }

    /**
     * Get ctas relates to experiences card
     * @return cards ctas data
     */
    @Nullable
    default ExperienceInfo.Ctas getCtas() {
        // The default is null; callers must cope with the card having no call-to-action data.
        return null;
    }
}
