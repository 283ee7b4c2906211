/*
 * Produces a title string from a product detail section, the OcApiProductDetail model, an extra
 * string and an Android Context.
 */
package app.review;

import android.content.Context;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;

import app.fragments.args.ProductDetailSection;

public interface ProductTitleFormatter {
    String formatTitle(ProductDetailSection productDetailSection, OcApiProductDetail ocApiProductDetail, String str, Context context);
}
