/*
 * Builds an EinsteinRequestProduct from either a product detail or a cart line, and uses the
 * detail when both are given. Each source fills product id, sku, quantity and price, and any field
 * it cannot read stays null. The two-argument apply casts its arguments and hands them to map.
 */
package shop.einstein;

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct;
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.product.price.Price;

import app.teldezo.ProductLine;
import app.functional.BiTransformer;

public final class EinsteinProductMapper implements BiTransformer {
    /**
     * The price comes from the price determined by the offered prices. A missing offer or a
     * missing price leaves it null.
     */
    private final EinsteinRequestProduct fromProductDetail(IProductDetail iProductDetail) {
        String productId = null;
        String sku = null;
        Integer quantity = null;
        String price = null;

        if (iProductDetail != null) {
            productId = iProductDetail.getId();
        }

        if (iProductDetail != null) {
            // The sku is filled from the same id as productId.
            sku = iProductDetail.getId();
        }

        if (iProductDetail != null) {
            quantity = iProductDetail.getProductQuantity();
        }

        if (iProductDetail != null) {

            PricesOffered pricesOffered = iProductDetail.getPricesOffered();
            if (pricesOffered != null) {
                Price priceObj = pricesOffered.determinateProductPrice();

                if (priceObj != null) {
                    price = priceObj.value();
                }
            }
        }

        return new EinsteinRequestProduct(productId, quantity, sku, price);
    }

    /**
     * Reached with a null cart line when both arguments are null. Every field then stays null, and
     * a request with all fields null is still returned.
     */
    private final EinsteinRequestProduct fromCartItem(ProductLine cartItem) {
        String productId = null;
        String sku = null;
        Integer quantity = null;
        String price = null;

        if (cartItem != null) {
            productId = cartItem.getProductId();
        }
        if (cartItem != null) {
            sku = cartItem.getProductId();
        }
        if (cartItem != null) {
            quantity = cartItem.getQuantity();
        }

        if (cartItem != null) {

            Price priceObj = cartItem.getPrice();
            if (priceObj != null) {
                price = priceObj.value();
            }
        }

        return new EinsteinRequestProduct(productId, quantity, sku, price);
    }

    public EinsteinRequestProduct map(IProductDetail iProductDetail, ProductLine cartItem) {
        // A non-null detail is used even if a cart line is also passed. The cart line is only read
        // when the detail is null.
        return iProductDetail != null ? this.fromProductDetail(iProductDetail) : this.fromCartItem(cartItem);
    }

    @Override
    public Object apply(Object productDetail, Object cartItem) {
        // Arguments of other types throw ClassCastException. Nulls pass the casts and reach map.
        return this.map((IProductDetail) productDetail, (ProductLine) cartItem);
    }
}
