/*
 * Read-only product fields: title, SKU, category, brand, image URL and three flags.
 */
package app.config;

public interface OrderSummaryConfig {

    String getTitle();

    String getSkuId();

    String getCategory();

    String getBrand();

    boolean isAvailable();

    boolean isWishListed();

    boolean isOnSale();

    String getImageUrl();

}
