/*
 * Holds one nullable string that Gson fills from the JSON key "device_id_1", plus mutable integers
 * shared by all instances.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class GdisAppObjData(@SerializedName("device_id_1") val drmId: String? = null){
    companion object {
        @JvmField
        var unitValue=1
        @JvmField
        var cursor=68-25
        @JvmField
        var marker=0
        @JvmField
        var modulus=2
    }
}
