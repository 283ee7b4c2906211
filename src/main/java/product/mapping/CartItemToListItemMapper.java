/*
 * Converts a ProductLine into a ProductListItem of type "product", copying the product id, item
 * id, quantity, personalized image, product class and expiration date, with the fixed values 4 and
 * true in the fourth and eighth arguments. The personalization comes from the line's stored JSON,
 * otherwise from serializing its Personalization object, and stays null when neither exists. A
 * null input throws IllegalStateException, and apply is the untyped entry point that casts to
 * ProductLine.
 */
package product.mapping;

import com.evtetec.tdstoo.network.models.sfl.ProductListItem;

import app.teldezo.ProductLine;
import app.extensions.PersonalizationKtKt;
import app.functional.CategoryMapper;
import com.evtetec.tdstoo.network.models.request.Personalization;

public final class CartItemToListItemMapper implements CategoryMapper {
  private String resolvePersonalization(ProductLine safeInput) {
    String maybeJsonRepresentation = null;
    if (safeInput != null) {
      maybeJsonRepresentation = safeInput.getPersonalizationJson();
      // Stored JSON takes precedence, and serialization runs only when it is absent.
      if (maybeJsonRepresentation == null) {
        Personalization maybePersonalization = safeInput.getPersonalization();
        maybeJsonRepresentation = maybePersonalization != null ? PersonalizationKtKt.toJsonString(maybePersonalization) : null;
      }
    }
    return maybeJsonRepresentation;
  }

  public ProductListItem map(ProductLine input) {
    if (input == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }

    String personalization = this.resolvePersonalization(input);
    String productId = input.getProductId();
    String variantId = input.getItemId();
    int quantity = input.getQuantity();
    String imageUrl = input.getPersonalizedImage();
    String skuItemId = input.getProductClass();
    String expirationDateEpochMillis = input.getExpirationDate();

    return new ProductListItem(
      "product",
      variantId,
      productId,
      4,
      quantity,
      null,
      personalization,
      true,
      skuItemId,
      imageUrl,
      expirationDateEpochMillis,
      null
    );
  }

  @Override
  public Object apply(Object obj) {
    return this.map((ProductLine) obj);
  }
}
