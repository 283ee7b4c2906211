package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.models.ocapimodels.Variant;
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue;
import com.evtetec.tdstoo.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import variants.EmptyVariant;
import variants.MissingVariant;

import app.collections.FallbackTreeMap;

/**
 * Utility class that manages concerns in relation to a product's variants.
 */
public class VariantsManager {
    /**
     * Keys are the concatenated attribute values of each variant, and values are the Variant
     * objects.
     */
    private FallbackTreeMap productVariantsMap = new FallbackTreeMap();
    private List<String> variantKeys = new ArrayList<>();
    /**
     * Maps attribute id to value to price. For example, variants {color:red, price 10} and
     * {color:red, size:M, price 12} leave color→{red→12} and size→{M→12}.
     */
    private Map<String, Map<String, Double>> variantPrices = new HashMap<>();

    private IProductDetail product;

    /**
     * Constructor that builds the rest of the required data structures based on the input product.
     */
    public VariantsManager(IProductDetail product) {
        // All lookups read from this product, so a missing one is rejected up front instead of
        // failing later.
        if (product == null) throw new RuntimeException("product must not be null");

        this.product = product;
        // Every map is filled once here and never rebuilt. Later changes to the product are not
        // reflected.
        this.buildVariantsMap();
    }

    /**
     * Adds the ids of the product's variant attributes to the variantKeys list.
     */
    private void buildVariantKeys() {
        List<VariantAttribute> variationAttributes = product.getVariantAttributes();
        if (variationAttributes != null) {
            for (VariantAttribute variationAttribute : variationAttributes) {
                variantKeys.add(variationAttribute.getId());
            }
        }
    }

    /**
     * The function builds the variantPrices map object.
     *
     * @param values  A map that contains the variant's id and value.
     * @param variant Variant object.
     */
    private void buildVariantPrices(Map<String, String> values, Variant variant) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Map<String, Double> variantPriceKeys;

            // Creates the inner map the first time an attribute id appears. The put below is what
            // stores that new map.
            if (!variantPrices.containsKey(entry.getKey())) {
                variantPriceKeys = new HashMap<>();
            } else {
                variantPriceKeys = variantPrices.get(entry.getKey());
            }

            // When several variants share an id/value pair, the last variant's price overwrites
            // the earlier ones.
            variantPriceKeys.put(entry.getValue(), variant.getPrice());
            variantPrices.put(entry.getKey(), variantPriceKeys);
        }
    }

    /**
     * The function builds the productVariantsMap object.
     */
    private void buildVariantsMap() {
        // Retrieve variantKeys
        buildVariantKeys();

        List<Variant> variants = product.getVariants();
        if (variants != null) {
            for (Variant variant : variants) {
                Map<String, String> values = variant.getValues();
                // A lookup matches only if the selection's values concatenate to this same string.
                // Variants whose values concatenate identically overwrite each other, and the last
                // one is kept.
                productVariantsMap.put(CollectionUtils.concatMapValues(values), variant);

                buildVariantPrices(values, variant);
            }
        }
    }

    /**
     * The function will return the concatenated variants values in order to retrieve
     * the IVariant object that fits into the variantValues param.
     *
     * @param variantValues A map of variants and the user's selected values.
     * @return Concatenated variants values.
     */
    private String getProductVariantKey(Map<String, IVariantValue> variantValues) {
        // Must produce the same string as the keys built in buildVariantsMap, or every lookup
        // falls back to MissingVariant.
        return CollectionUtils.concatMapValues(variantValues);
    }

    /**
     * Loop through the map and check if any value isn't selectable.
     *
     * @param variantValues Map of variants and the user's selected values.
     * @return True if one of the values isn't selectable.
     */
    private boolean hasEmptyVariantValue(Map<String, IVariantValue> variantValues) {
        // An empty map has no unselectable value, so it returns false and the lookup proceeds.
        for (IVariantValue variantValue : variantValues.values()) {
            if (!variantValue.isSelectable()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the price stored for the given variant attribute id and value, or -1 if there is none.
     */
    public double getPriceForVariant(String id, String value) {
        Map<String, Double> map = variantPrices.get(id);
        if (map != null) {
            Double price = map.get(value);
            if (price != null) {
                return price;
            }
        }
        // -1 means no price is stored for that id/value pair. Callers must test for it before
        // treating the result as a price.
        return -1;
    }

    /**
     * The function checks if all the values in variantValues map are selectable.
     * If that's the case it looks up the IVariant that fits the selection in
     * productVariantsMap; if it can't find it, the function returns a "missing variant" object.
     * In case of a value that isn't selectable, the function returns an "empty variant" object.
     *
     * @param variantValues A map of variants and the user's selected values.
     * @return IVariant object that fits the selection or "missing variant" object (in case of no
     * variant), or "empty/default variant" object.
     */
    public IVariant getProduct(Map<String, IVariantValue> variantValues) {
        // Any unselectable value short-circuits to EmptyVariant before the map is consulted.
        if (hasEmptyVariantValue(variantValues)) {
            return new EmptyVariant();
        }

        // The MissingVariant default is created on every call, even when a match exists.
        return (IVariant) productVariantsMap.getOrDefault(getProductVariantKey(variantValues), new MissingVariant());
    }
}
