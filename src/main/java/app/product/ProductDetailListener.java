/*
 * A callback pair for loading product details: one method receives the loaded detail, and the
 * other receives a section and promotion config on failure.
 */
package app.product;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;

import app.fragments.args.ProductDetailSection;
import app.promotion.PromotionConfig;

public interface ProductDetailListener {
    void onProductDetailLoaded(OcApiProductDetail productDetail);

    void onProductDetailFailed(ProductDetailSection section, PromotionConfig config);
}
