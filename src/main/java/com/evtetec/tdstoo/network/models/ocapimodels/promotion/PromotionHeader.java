/*
 * Adapts a Homepage response to the BannerPromotion interface by keeping only the homepage's first
 * tile asset. Each banner getter reads one field of that asset. All of them return an empty string
 * when the homepage had no tile assets. Gson builds instances through the
 * PromotionHeaderDeserializer named in the class annotation.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.promotion;

import com.evtetec.tdstoo.network.deserializers.PromotionHeaderDeserializer;
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.evtetec.tdstoo.network.models.ocapimodels.TileAsset;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.JsonAdapter;

import com.google.common.base.Preconditions;

import promotion.BannerPromotion;

@JsonAdapter(PromotionHeaderDeserializer.class)
public class PromotionHeader implements BannerPromotion {

  /**
   * Null when the homepage's tile asset list was null or empty; isValid guards every getter
   * against that case.
   */
  private TileAsset tileAsset;

  public PromotionHeader(Homepage homepage) {
    Preconditions.checkNotNull(homepage);

    if (!Util.isArrayNullOrEmpty(homepage.getTileAssets())) {
      tileAsset = homepage.getTileAssets().get(0);
    }
  }

  private boolean isValid() {
    return tileAsset != null;
  }

  @Override public String getColorBackground() {
    return isValid() ? tileAsset.getBackgroundColor() : "";
  }

  @Override public String getLinkOffer() {
    return isValid() ? tileAsset.getLinkTarget() : "";
  }

  @Override public String getLinkText() {
    return isValid() ? tileAsset.getLinkText() : "";
  }

  @Override public String getSubTitle() {
    return isValid() ? tileAsset.getSubText() : "";
  }

  @Override public String getTextColor() {
    return isValid() ? tileAsset.getMobileTextColor() : "";
  }

  @Override public String getTitle() {
    return isValid() ? tileAsset.getMainText() : "";
  }
}
