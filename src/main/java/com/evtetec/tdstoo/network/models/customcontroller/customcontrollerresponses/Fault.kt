/*
 * Gson-mapped fault block: a has_fault flag plus the list of ErrorInfo entries read from the
 * errors key.
 */
package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses

import com.evtetec.tdstoo.network.ErrorInfo
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Fault (
    @SerializedName("has_fault")
    val hasFault: Boolean,

    @SerializedName("errors")
    val errors: ArrayList<ErrorInfo>
)
