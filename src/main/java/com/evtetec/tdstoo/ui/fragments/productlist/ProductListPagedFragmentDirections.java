/*
 * Builds the navigation request that opens the paged product list. toProductListPaged requires a
 * source type and returns a ToProductListPagedAction. Callers may then chain setters for category
 * name, refinement flag, target navigation and category id, and the NavController reads
 * getActionId and getArguments. Arguments live in a private map and are copied into a fresh Bundle
 * only when getArguments runs; every string key missing from the map becomes "" and the flag
 * becomes false. Getters return the raw map values, so they return null where the Bundle holds "".
 */
package com.evtetec.tdstoo.ui.fragments.productlist;

import android.os.Bundle;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class ProductListPagedFragmentDirections {
  public static ToProductListPagedAction toProductListPaged(String sourceType) {
    return new ToProductListPagedAction(sourceType);
  }

  /**
   * Mutable builder. A chain such as toProductListPaged(s).setCategoryId(c).setIsRefinement(true)
   * changes and returns one object.
   */
  public static class ToProductListPagedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToProductListPagedAction(String sourceType) {
      // The null check runs in the constructor, so toProductListPaged cannot return an action
      // without a source type.
      if (sourceType == null) {
        throw new IllegalArgumentException("Argument \"source_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source_type", sourceType);
    }

    @SuppressWarnings("unchecked")
    public ToProductListPagedAction setCategoryName(String categoryName) {
      // Null is accepted, which marks the key present and makes getArguments write a null string
      // rather than "".
      arguments.put("category_name", categoryName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductListPagedAction setIsRefinement(boolean isRefinement) {
      // Stored boxed as a Boolean; getIsRefinement and getArguments unbox it only after checking
      // that the key is present.
      arguments.put("is_refinement", isRefinement);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductListPagedAction setTargetNavigation(String targetNavigation) {
      arguments.put("target_navigation", targetNavigation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductListPagedAction setCategoryId(String categoryId) {
      arguments.put("category_id", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSourceType() {
      return (String) arguments.get("source_type");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
      return (String) arguments.get("category_name");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRefinement() {
      // containsKey runs first so an unset flag reads as false instead of unboxing the null
      // returned by get.
      return arguments.containsKey("is_refinement") && (boolean) arguments.get("is_refinement");
    }

    @SuppressWarnings("unchecked")
    public String getTargetNavigation() {
      return (String) arguments.get("target_navigation");
    }

    @SuppressWarnings("unchecked")
    public String getFilterNavigation() {
      // Returns null when the key is absent, whereas getArguments writes "" for the same case.
      return (String) arguments.get("filter_navigation");
    }

    @SuppressWarnings("unchecked")
    public String getSortOrder() {
      return (String) arguments.get("sort_order");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    public String getRefinementQuery() {
      return (String) arguments.get("refinement_query");
    }

    @SuppressWarnings("unchecked")
    public String getPromotionId() {
      return (String) arguments.get("promotion_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores source_type, so this branch always runs and needs no
      // default.
      if (arguments.containsKey("source_type")) {
        String sourceType = (String) arguments.get("source_type");
        __outBundle.putString("source_type", sourceType);
      }
      // Each remaining string key falls back to "" and the flag falls back to false. For example,
      // an action built only with toProductListPaged("x") gives source_type "x", is_refinement
      // false, and "" for the seven other string keys.
      if (arguments.containsKey("category_name")) {
        String categoryName = (String) arguments.get("category_name");
        __outBundle.putString("category_name", categoryName);
      } else {
        __outBundle.putString("category_name", "");
      }
      if (arguments.containsKey("is_refinement")) {
        boolean isRefinement = (boolean) arguments.get("is_refinement");
        __outBundle.putBoolean("is_refinement", isRefinement);
      } else {
        __outBundle.putBoolean("is_refinement", false);
      }
      if (arguments.containsKey("target_navigation")) {
        String targetNavigation = (String) arguments.get("target_navigation");
        __outBundle.putString("target_navigation", targetNavigation);
      } else {
        __outBundle.putString("target_navigation", "");
      }
      if (arguments.containsKey("filter_navigation")) {
        String filterNavigation = (String) arguments.get("filter_navigation");
        __outBundle.putString("filter_navigation", filterNavigation);
      } else {
        __outBundle.putString("filter_navigation", "");
      }
      if (arguments.containsKey("sort_order")) {
        String sortOrder = (String) arguments.get("sort_order");
        __outBundle.putString("sort_order", sortOrder);
      } else {
        __outBundle.putString("sort_order", "");
      }
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outBundle.putString("category_id", categoryId);
      } else {
        __outBundle.putString("category_id", "");
      }
      if (arguments.containsKey("refinement_query")) {
        String refinementQuery = (String) arguments.get("refinement_query");
        __outBundle.putString("refinement_query", refinementQuery);
      } else {
        __outBundle.putString("refinement_query", "");
      }
      if (arguments.containsKey("promotion_id")) {
        String promotionId = (String) arguments.get("promotion_id");
        __outBundle.putString("promotion_id", promotionId);
      } else {
        __outBundle.putString("promotion_id", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toProductListPaged;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductListPagedAction that = (ToProductListPagedAction) object;
      // For each of the nine arguments, key presence is compared before value. So
      // setCategoryId("") makes an action unequal to one without a category id, even though both
      // Bundles carry "".
      if (arguments.containsKey("source_type") != that.arguments.containsKey("source_type")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, and a single null makes the actions
      // differ without calling equals on null.
      if (getSourceType() != null ? !getSourceType().equals(that.getSourceType()) : that.getSourceType() != null) {
        return false;
      }
      if (arguments.containsKey("category_name") != that.arguments.containsKey("category_name")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      if (arguments.containsKey("is_refinement") != that.arguments.containsKey("is_refinement")) {
        return false;
      }
      if (getIsRefinement() != that.getIsRefinement()) {
        return false;
      }
      if (arguments.containsKey("target_navigation") != that.arguments.containsKey("target_navigation")) {
        return false;
      }
      if (getTargetNavigation() != null ? !getTargetNavigation().equals(that.getTargetNavigation()) : that.getTargetNavigation() != null) {
        return false;
      }
      if (arguments.containsKey("filter_navigation") != that.arguments.containsKey("filter_navigation")) {
        return false;
      }
      if (getFilterNavigation() != null ? !getFilterNavigation().equals(that.getFilterNavigation()) : that.getFilterNavigation() != null) {
        return false;
      }
      if (arguments.containsKey("sort_order") != that.arguments.containsKey("sort_order")) {
        return false;
      }
      if (getSortOrder() != null ? !getSortOrder().equals(that.getSortOrder()) : that.getSortOrder() != null) {
        return false;
      }
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("refinement_query") != that.arguments.containsKey("refinement_query")) {
        return false;
      }
      if (getRefinementQuery() != null ? !getRefinementQuery().equals(that.getRefinementQuery()) : that.getRefinementQuery() != null) {
        return false;
      }
      if (arguments.containsKey("promotion_id") != that.arguments.containsKey("promotion_id")) {
        return false;
      }
      if (getPromotionId() != null ? !getPromotionId().equals(that.getPromotionId()) : that.getPromotionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Fields are combined in the order equals checks them: each string adds its hashCode or 0
      // for null, and the flag adds 1 or 0. Key presence is not hashed, which still gives equal
      // actions equal hashes.
      result = 31 * result + (getSourceType() != null ? getSourceType().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getIsRefinement() ? 1 : 0);
      result = 31 * result + (getTargetNavigation() != null ? getTargetNavigation().hashCode() : 0);
      result = 31 * result + (getFilterNavigation() != null ? getFilterNavigation().hashCode() : 0);
      result = 31 * result + (getSortOrder() != null ? getSortOrder().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getRefinementQuery() != null ? getRefinementQuery().hashCode() : 0);
      result = 31 * result + (getPromotionId() != null ? getPromotionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so unset strings appear here as null while the Bundle holds "".
      return "ToProductListPaged(actionId=" + getActionId() + "){"
          + "sourceType=" + getSourceType()
          + ", categoryName=" + getCategoryName()
          + ", isRefinement=" + getIsRefinement()
          + ", targetNavigation=" + getTargetNavigation()
          + ", filterNavigation=" + getFilterNavigation()
          + ", sortOrder=" + getSortOrder()
          + ", categoryId=" + getCategoryId()
          + ", refinementQuery=" + getRefinementQuery()
          + ", promotionId=" + getPromotionId()
          + "}";
    }
  }
}
