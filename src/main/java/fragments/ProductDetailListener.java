/*
 * Callback that receives one IProductDetail through onProductDetailLoaded.
 */
package fragments;

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;

public interface ProductDetailListener {
    void onProductDetailLoaded(IProductDetail iProductDetail);
}
