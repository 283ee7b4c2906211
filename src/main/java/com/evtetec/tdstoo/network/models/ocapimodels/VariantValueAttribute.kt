/*
 * One selectable value of a variant attribute, filled by Gson from JSON and exposed through
 * IVariantValue. The getters return the parsed fields, except that every instance reports itself
 * as selectable.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VariantValueAttribute(
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("orderable")
    private val orderable: Boolean,
    @SerializedName("value")
    private val value: String = "",
    @SerializedName("description")
    val description: String = ""
) : Serializable, IVariantValue {

    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }

    override fun isOrderable(): Boolean {
        return orderable
    }

    override fun isSelectable(): Boolean {
        // Fixed to true for every value from the API, whatever orderable holds.
        return true
    }

    override fun getVariantDescription(): String {
        return description
    }

    override fun toString(): String {
        // Returns value rather than name, so anything that displays this object through toString
        // shows the value.
        return value
    }
}
