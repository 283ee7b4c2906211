/*
 * Data model for one variant attribute and its selectable values, filled by Gson from the "id",
 * "name" and "values" fields. It offers two views of the same values: getVariantValues for
 * selection lists, with a leading placeholder, and variants for the raw list.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.network.models.ocapimodels.variants.value.EmptyVariantValue
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VariantAttribute(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("values")
    private var variantValues: List<VariantValueAttribute> = ArrayList()
) : Serializable {
    // Prepends an empty placeholder entry when there are values to choose from
    fun getVariantValues(): List<IVariantValue> {
        // Copies into a new list, so inserting the placeholder never changes the stored values,
        // and each call builds a fresh list.
        val list = ArrayList<IVariantValue>(variantValues)
        if (list.isNotEmpty()) {
            // With three values the result has four entries and the placeholder sits at index 0;
            // with no values the result stays empty.
            list.add(0, EmptyVariantValue())
        }
        return list
    }

    /**
     * Returns the stored list as is, with no placeholder; VariantValueAttribute implements
     * IVariantValue, so the list needs no conversion.
     */
    val variants: List<IVariantValue>
        get() {
            return variantValues
        }
}
