/*
 * Contract for a product variant: its id, whether it can be ordered or selected, and its price.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.variants;

public interface IVariant {
    String EMPTY_VARIANT_ID = "EMPTY_ID";
    String INVALID_VARIANT_ID = "INVALID_ID";

    String getId();

    boolean isOrderable();

    boolean isSelectable();

    double getPrice();
}
