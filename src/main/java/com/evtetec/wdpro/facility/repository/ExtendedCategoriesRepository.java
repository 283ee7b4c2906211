package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.extended_categories.ExtendedCategory;

/**
 * Each extended category is looked up by its own id and wrapped in a Result.
 */
public interface ExtendedCategoriesRepository {

    /**
     * Get the extended category configuration
     * @return extended category configuration data
     */
    public Result<ExtendedCategory> getExtendedCategory(String extendedCategoryId);

}
