/*
 * Turns a product detail into a "product" ProductListItem with the quantity fixed at 1, reached
 * through apply by casting; a null detail throws IllegalStateException.
 */
package product.mapping;

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

import app.functional.CategoryMapper;

public final class ProductDetailToListItemMapper implements CategoryMapper {
  public ProductListItem map(IProductDetail input) {
    if (input == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }

    // Only the product id is set; the other fields keep ProductListItem's defaults.
    return new ProductListItem(
      "product",
      null,
      input.getId(),
      4,
      1,
      null,
      null,
      true,
      null,
      null,
      null,
      null
    );
  }

  /**
   * The cast is unchecked, so an argument that is not an IProductDetail throws ClassCastException.
   */
  @Override
  public Object apply(Object obj) {
    return this.map((IProductDetail) obj);
  }
}
