/*
 * Turns a currency string into a Price by stripping formatting characters and passing what is left
 * to ProductPriceFormat. A null input or a value containing N/A yields an InvalidPrice instead.
 */
package com.evtetec.tdstoo.network.models.product.price;

import com.evtetec.tdstoo.utils.product.ProductPriceFormat;

public class PriceFactory {
    private ProductPriceFormat priceFormat;

    public PriceFactory() {
        priceFormat = new ProductPriceFormat();
    }

    public Price getPrice(String currencyValue) {
        if (currencyValue == null || priceFormat == null) {
            return new InvalidPrice(currencyValue == null ? "" : currencyValue);
        }

        // Each removal step rewrites currencyValue in turn, so the parser only sees what is left
        // after all four.
        currencyValue = priceFormat.removeDollarSymbolFromCurrency(currencyValue);
        currencyValue = priceFormat.removeCommaFromCurrency(currencyValue);
        currencyValue = priceFormat.removePlusSymbolFromCurrency(currencyValue);
        currencyValue = priceFormat.removeEmptySpaceFromCurrency(currencyValue);

        // The check runs on the cleaned text, and the InvalidPrice keeps that cleaned text rather
        // than the raw input.
        if (currencyValue.contains("N/A")) {
            return new InvalidPrice(currencyValue);
        }

        return priceFormat.getPriceFromString(currencyValue);
    }
}
