/*
 * Builds a "product" ProductListItem from a product detail and an optional Personalization,
 * reached through the two-argument apply, which casts both arguments. The personalization is
 * serialized to JSON, or left null when absent, and the product id and quantity come from the
 * detail. A null detail throws IllegalStateException, while a null personalization is accepted.
 */
package product.mapping;

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.request.Personalization;
import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

import app.extensions.PersonalizationKtKt;
import app.functional.BiTransformer;

public final class ProductDetailPersonalizedMapper implements BiTransformer {
  private String personalizationToString(Personalization maybePersonalization) {
    return maybePersonalization != null ? PersonalizationKtKt.toJsonString(maybePersonalization) : null;
  }

  public ProductListItem map(IProductDetail input, Personalization personalization) {
    if (input == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }

    // Carries the product id, its quantity and the personalization as JSON; other fields keep
    // ProductListItem's defaults.
    return new ProductListItem(
      "product",
      null,
      input.getId(),
      4,
      input.getProductQuantity(),
      null,
      this.personalizationToString(personalization),
      true,
      null,
      null,
      null,
      null
    );
  }

  @Override
  public Object apply(Object obj, Object obj2) {
    return this.map((IProductDetail) obj, (Personalization) obj2);
  }
}
