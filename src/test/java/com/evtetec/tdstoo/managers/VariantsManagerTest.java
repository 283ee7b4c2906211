/*
 * Builds a VariantsManager from a product detail that Gson parses from a JSON string. It then
 * checks which variant a size selection resolves to and what price a size value finds.
 */
package com.evtetec.tdstoo.managers;

import static org.junit.Assert.assertEquals;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.VariantValueAttribute;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue;
import com.evtetec.tdstoo.network.models.ocapimodels.variants.value.EmptyVariantValue;
import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;

/** The variant a size selection picks from a product detail as the commerce API sends it, and its price per value. */
public class VariantsManagerTest {

    /**
     * Product 1001 has one attribute, size, with values S and M, and two variants: 1001S at 19.99
     * and 1001M at 21.99.
     */
    private static final String DETAIL = "{\"id\":\"1001\",\"variation_attributes\":[{\"id\":\"size\",\"name\":\"Size\","
            + "\"values\":[{\"name\":\"Small\",\"orderable\":true,\"value\":\"S\"},{\"name\":\"Medium\",\"orderable\":true,\"value\":\"M\"}]}],"
            + "\"variants\":[{\"product_id\":\"1001S\",\"price\":19.99,\"orderable\":true,\"variation_values\":{\"size\":\"S\"}},"
            + "{\"product_id\":\"1001M\",\"price\":21.99,\"orderable\":true,\"variation_values\":{\"size\":\"M\"}}]}";

    @Test
    public void selectionPicksItsVariantAnUnknownOneIsMissingAnUnchosenOneIsEmpty() {
        VariantsManager variants = new VariantsManager(new Gson().fromJson(DETAIL, OcApiProductDetail.class));

        // M matches variant 1001M. XL matches no variant and gives the invalid id. An empty value,
        // meaning nothing is chosen yet, gives the empty id.
        assertEquals("1001M", variants.getProduct(size(new VariantValueAttribute("Medium", true, "M", ""))).getId());
        assertEquals(IVariant.INVALID_VARIANT_ID, variants.getProduct(size(new VariantValueAttribute("XL", true, "XL", ""))).getId());
        assertEquals(IVariant.EMPTY_VARIANT_ID, variants.getProduct(size(new EmptyVariantValue())).getId());
        assertEquals(19.99, variants.getPriceForVariant("size", "S"), 0.001);
        // The test expects -1 for a value with no variant; the delta of 0.001 is for comparing
        // doubles.
        assertEquals(-1, variants.getPriceForVariant("size", "XL"), 0.001);
    }

    private static java.util.Map<String, IVariantValue> size(IVariantValue value) {
        return Collections.singletonMap("size", value);
    }
}
