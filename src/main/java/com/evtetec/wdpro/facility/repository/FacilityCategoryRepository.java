package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Category;
import com.evtetec.wdpro.facility.model.CategoryListItem;

import java.util.List;

/**
 * Finds and reads facility categories
 */
public interface FacilityCategoryRepository {

    /**
     * @return lightweight category objects with id, name, images
     */
    public List<CategoryListItem> retrieveCategories();
    
    /**
     * @param id id of category
     * @return configuration and category item data for a single category
     */
    public Category findCategory(String id);

    /**
     * @param categoryId id of category
     * @return {@link Result#fail()} or {@link Result#unknown()} if not found,
     *         {@link Result#success(Object)} if found
     */
    public Result<Category> observeCategory(String categoryId);
}
