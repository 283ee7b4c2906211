package product.mapping;

import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

import app.functional.CategoryMapper;

public final class ProductItemToListItemMapper implements CategoryMapper {
  public ProductListItem map(IProductItem input) {
    // Null input fails with IllegalStateException.
    if (input == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }

    // Only the id is copied, and quantity stays 0, as in the product detail mapping.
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
    return this.map((IProductItem) obj);
  }
}
