/*
 * Wraps a single category id, serialized by Gson under the key "id".
 */
package com.evtetec.tdstoo.network.einstein.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EinsteinRequestCategory(@SerializedName("id")
                              val id: String?) : Serializable
