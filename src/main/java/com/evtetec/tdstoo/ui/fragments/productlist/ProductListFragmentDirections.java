/*
 * Builds navigation requests that leave the product list screen. toProductListRefinement returns a
 * ToProductListRefinementAction with four optional string arguments. toProductDetail returns a
 * ToProductDetailAction seeded with a product model and id, plus three optional settings. Each
 * action keeps its arguments in a private map; setters write to it and return the same instance
 * for chaining, and getArguments turns the map into a fresh Bundle for the NavController, with the
 * action id from ViewIds. Values stay in the map until getArguments runs, so setter calls made
 * before navigation change what is sent.
 */
package com.evtetec.tdstoo.ui.fragments.productlist;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ProductListFragmentDirections {
  public static ToProductListRefinementAction toProductListRefinement() {
    return new ToProductListRefinementAction();
  }

  /**
   * Neither argument is checked, so a null product or id is stored as given and passed through to
   * the Bundle.
   */
  public static ToProductDetailAction toProductDetail(BasicProductDetail basicProduct,
      String productId) {
    return new ToProductDetailAction(basicProduct, productId);
  }

  /**
   * All four arguments are optional, and getArguments writes every key, using "" for any the
   * caller did not set.
   */
  public static class ToProductListRefinementAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductListRefinementAction() {
    }

    @SuppressWarnings("unchecked")
    public ToProductListRefinementAction setCategoryName(String categoryName) {
      // Null is accepted and stored, which marks the key present; getArguments then writes a null
      // string instead of the "" default.
      arguments.put("category_name", categoryName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductListRefinementAction setTargetNavigation(String targetNavigation) {
      arguments.put("target_navigation", targetNavigation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductListRefinementAction setCategoryId(String categoryId) {
      arguments.put("category_id", categoryId);
      return this;
    }

    /**
     * Unlike the other setters, this one rejects null with IllegalArgumentException, so a stored
     * source type is never null.
     */
    @SuppressWarnings("unchecked")
    public ToProductListRefinementAction setSourceType(String sourceType) {
      if (sourceType == null) {
        throw new IllegalArgumentException("Argument \"source_type\" is marked as non-null but was passed a null value.");
      }
      arguments.put("source_type", sourceType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
      return (String) arguments.get("category_name");
    }

    @SuppressWarnings("unchecked")
    public String getTargetNavigation() {
      return (String) arguments.get("target_navigation");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    public String getSourceType() {
      return (String) arguments.get("source_type");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // For each key, presence in the map decides between the stored value and "". So
      // setCategoryId(null) yields a null category_id, while never calling the setter yields "".
      if (arguments.containsKey("category_name")) {
        String categoryName = (String) arguments.get("category_name");
        __outBundle.putString("category_name", categoryName);
      } else {
        __outBundle.putString("category_name", "");
      }
      if (arguments.containsKey("target_navigation")) {
        String targetNavigation = (String) arguments.get("target_navigation");
        __outBundle.putString("target_navigation", targetNavigation);
      } else {
        __outBundle.putString("target_navigation", "");
      }
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outBundle.putString("category_id", categoryId);
      } else {
        __outBundle.putString("category_id", "");
      }
      if (arguments.containsKey("source_type")) {
        String sourceType = (String) arguments.get("source_type");
        __outBundle.putString("source_type", sourceType);
      } else {
        __outBundle.putString("source_type", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toProductListRefinement;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductListRefinementAction that = (ToProductListRefinementAction) object;
      // Presence and value are both compared, so an action given setCategoryName("") differs from
      // a fresh one even though their Bundles match.
      if (arguments.containsKey("category_name") != that.arguments.containsKey("category_name")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      if (arguments.containsKey("target_navigation") != that.arguments.containsKey("target_navigation")) {
        return false;
      }
      if (getTargetNavigation() != null ? !getTargetNavigation().equals(that.getTargetNavigation()) : that.getTargetNavigation() != null) {
        return false;
      }
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("source_type") != that.arguments.containsKey("source_type")) {
        return false;
      }
      if (getSourceType() != null ? !getSourceType().equals(that.getSourceType()) : that.getSourceType() != null) {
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
      // Each string adds its hashCode, or 0 for null, after the running total is multiplied by 31,
      // in the same order that equals compares the fields.
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getTargetNavigation() != null ? getTargetNavigation().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getSourceType() != null ? getSourceType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductListRefinement(actionId=" + getActionId() + "){"
          + "categoryName=" + getCategoryName()
          + ", targetNavigation=" + getTargetNavigation()
          + ", categoryId=" + getCategoryId()
          + ", sourceType=" + getSourceType()
          + "}";
    }
  }

  /**
   * The product model and product id are fixed at construction. The three other settings are
   * optional, and the Bundle defaults them to false, false and null.
   */
  public static class ToProductDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToProductDetailAction(BasicProductDetail basicProduct,
        String productId) {
      // Both keys are put even when the value is null, so getArguments always finds them and
      // writes both entries.
      this.arguments.put("basic_product", basicProduct);
      this.arguments.put("product_id", productId);
    }

    @SuppressWarnings("unchecked")
    public ToProductDetailAction setIsFromProductList(boolean isFromProductList) {
      arguments.put("is_from_product_list", isFromProductList);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductDetailAction setIsTransitionNeeded(boolean isTransitionNeeded) {
      arguments.put("is_transition_needed", isTransitionNeeded);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToProductDetailAction setSearchedQuery(String searchedQuery) {
      arguments.put("searched_query", searchedQuery);
      return this;
    }

    @SuppressWarnings("unchecked")
    public BasicProductDetail getBasicProduct() {
      return (BasicProductDetail) arguments.get("basic_product");
    }

    @SuppressWarnings("unchecked")
    public String getProductId() {
      return (String) arguments.get("product_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromProductList() {
      // The containsKey guard keeps an unset flag at false rather than unboxing the null returned
      // by get.
      return arguments.containsKey("is_from_product_list") && (boolean) arguments.get("is_from_product_list");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsTransitionNeeded() {
      return arguments.containsKey("is_transition_needed") && (boolean) arguments.get("is_transition_needed");
    }

    @SuppressWarnings("unchecked")
    public String getSearchedQuery() {
      return (String) arguments.get("searched_query");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("basic_product")) {
        BasicProductDetail basicProduct = (BasicProductDetail) arguments.get("basic_product");
        // The check is on the declared class, not the instance; when BasicProductDetail is
        // Parcelable, the model goes in with putParcelable. A null model also takes this branch
        // because casting null succeeds for any type, so the Bundle then gets a null entry.
        if (Parcelable.class.isAssignableFrom(BasicProductDetail.class)
            || basicProduct == null) {
          __outBundle.putParcelable("basic_product", Parcelable.class.cast(basicProduct));
        } else if (Serializable.class.isAssignableFrom(BasicProductDetail.class)) {
          __outBundle.putSerializable("basic_product", Serializable.class.cast(basicProduct));
        } else {
          // When the class implements neither interface, the model cannot go into a Bundle, so
          // building the arguments throws at the moment of navigation.
          throw new UnsupportedOperationException(BasicProductDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor always stores product_id, so this branch always runs, and a null id is
      // written as a null string.
      if (arguments.containsKey("product_id")) {
        String productId = (String) arguments.get("product_id");
        __outBundle.putString("product_id", productId);
      }
      if (arguments.containsKey("is_from_product_list")) {
        boolean isFromProductList = (boolean) arguments.get("is_from_product_list");
        __outBundle.putBoolean("is_from_product_list", isFromProductList);
      } else {
        __outBundle.putBoolean("is_from_product_list", false);
      }
      if (arguments.containsKey("is_transition_needed")) {
        boolean isTransitionNeeded = (boolean) arguments.get("is_transition_needed");
        __outBundle.putBoolean("is_transition_needed", isTransitionNeeded);
      } else {
        __outBundle.putBoolean("is_transition_needed", false);
      }
      // An unset query is written as an explicit null, so the key exists in the Bundle either way.
      if (arguments.containsKey("searched_query")) {
        String searchedQuery = (String) arguments.get("searched_query");
        __outBundle.putString("searched_query", searchedQuery);
      } else {
        __outBundle.putString("searched_query", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toProductDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductDetailAction that = (ToProductDetailAction) object;
      if (arguments.containsKey("basic_product") != that.arguments.containsKey("basic_product")) {
        return false;
      }
      // The model is compared with its own equals, so whether two actions are equal depends on how
      // BasicProductDetail defines equality.
      if (getBasicProduct() != null ? !getBasicProduct().equals(that.getBasicProduct()) : that.getBasicProduct() != null) {
        return false;
      }
      if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
        return false;
      }
      if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
        return false;
      }
      if (arguments.containsKey("is_from_product_list") != that.arguments.containsKey("is_from_product_list")) {
        return false;
      }
      if (getIsFromProductList() != that.getIsFromProductList()) {
        return false;
      }
      if (arguments.containsKey("is_transition_needed") != that.arguments.containsKey("is_transition_needed")) {
        return false;
      }
      if (getIsTransitionNeeded() != that.getIsTransitionNeeded()) {
        return false;
      }
      if (arguments.containsKey("searched_query") != that.arguments.containsKey("searched_query")) {
        return false;
      }
      if (getSearchedQuery() != null ? !getSearchedQuery().equals(that.getSearchedQuery()) : that.getSearchedQuery() != null) {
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
      // The model's hash comes from BasicProductDetail.hashCode, or is 0 when null, matching how
      // equals compares it.
      result = 31 * result + (getBasicProduct() != null ? getBasicProduct().hashCode() : 0);
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + (getIsFromProductList() ? 1 : 0);
      result = 31 * result + (getIsTransitionNeeded() ? 1 : 0);
      result = 31 * result + (getSearchedQuery() != null ? getSearchedQuery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The model is printed through its own toString, and the flags show false when unset.
      return "ToProductDetailFragment(actionId=" + getActionId() + "){"
          + "basicProduct=" + getBasicProduct()
          + ", productId=" + getProductId()
          + ", isFromProductList=" + getIsFromProductList()
          + ", isTransitionNeeded=" + getIsTransitionNeeded()
          + ", searchedQuery=" + getSearchedQuery()
          + "}";
    }
  }
}
