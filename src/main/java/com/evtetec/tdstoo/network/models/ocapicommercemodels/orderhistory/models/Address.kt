/*
 * Holds one address record from order-history JSON, mapped by Gson through the SerializedName
 * keys. Most keys are PascalCase but formattedPhoneNo is camelCase, so each key must match the
 * payload exactly. Serializable lets the record be written with Java serialization.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and has no default, so Gson leaves any key missing from the payload
 * as null, and callers must handle null for each field.
 */
data class Address(
    @SerializedName("PersonInfoKey")
    val personInfoKey: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("ZipCode")
    val zipCode: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("EMailID")
    val eMailID: String?,
    @SerializedName("MiddleName")
    val middleName: String?,
    @SerializedName("DayPhone")
    val dayPhone: String?,
    @SerializedName("AddressLine1")
    val addressLine1: String?,
    @SerializedName("AddressLine2")
    val addressLine2: String?,
    @SerializedName("AddressLine3")
    val addressLine3: String?,
    @SerializedName("AddressLine4")
    val addressLine4: String?,
    @SerializedName("AddressLine5")
    val addressLine5: String?,
    @SerializedName("AddressLine6")
    val addressLine6: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Country")
    val country: String?,
    @SerializedName("formattedPhoneNo")
    val formattedPhoneNo: String?
) : Serializable
