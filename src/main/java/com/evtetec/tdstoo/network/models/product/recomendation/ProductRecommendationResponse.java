/*
 * Gson model of a product recommendation response, holding its content type and its product list.
 */
package com.evtetec.tdstoo.network.models.product.recomendation;

import com.evtetec.tdstoo.network.models.ocapimodels.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductRecommendationResponse implements Serializable {

  @SerializedName("_content_type")
  private String contentType;

  @SerializedName("products")
  private List<Product> products;

  public String getContentType() {
    return contentType;
  }

  /**
   * Never returns null: a missing products field gives a fresh empty list, and changes made to
   * that list are not kept.
   */
  public List<Product> getProducts() {
    return products == null ? new ArrayList<>() : products;
  }
}
