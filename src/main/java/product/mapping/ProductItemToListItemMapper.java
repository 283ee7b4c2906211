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

    // Only the id is copied, the rest keeps the defaults, as in the product detail mapping.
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

  @Override
  public Object apply(Object obj) {
    return this.map((IProductItem) obj);
  }
}
