package product.mapping;

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

import app.functional.CategoryMapper;

public final class ProductDetailToListItemMapper implements CategoryMapper {
  public ProductListItem map(IProductDetail input) {
    // Null input fails with IllegalStateException instead of producing an item.
    if (input == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }

    // Only the product id is set; quantity is 0 and the other fields are null or false.
    return new ProductListItem(
      null,
      null,
      input.getId(),
      0,
      0,
      null,
      null,
      false,
      null,
      null,
      null,
      null,
      4091,
      null
    );
  }

  @Override
  public Object apply(Object obj) {
    return this.map((IProductDetail) obj);
  }
}
