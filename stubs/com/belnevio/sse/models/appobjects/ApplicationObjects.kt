// Stand-ins for the device-intelligence SDK's application objects (com.belnevio.sse.models.appobjects;
// a device SDK Maven Central does not serve): the named objects a request payload carries. Plain
// data, written from the SDK's own callers.
package com.belnevio.sse.models.appobjects

import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.GdisAppObjData

/** An application object: its name and, when it has one, its data. */
data class ApplicationObject @JvmOverloads constructor(
    val appObjName: String,
    val appObjData: Any? = null,
) : IApplicationObject

/** A custom event with its fields. */
data class CustomApplicationObject(
    val appObjName: String,
    val appObjData: CustomLogAppObjData,
) : IApplicationObject

/** The app's message digests. */
data class AmdApplicationObject(
    val appObjName: String,
    val appObjData: AndroidMessageDigestContainer,
) : IApplicationObject

/** The device id object ("gdis"). */
data class GdisApplicationObject(
    val appObjName: String,
    val appObjData: GdisAppObjData,
) : IApplicationObject

/** The collected logs of one request. */
data class LogsApplicationObject(
    val appObjName: String?,
    val logs: Map<String, Any?>,
    val customerId: String?,
    val eventType: String?,
    val nonce: String?,
    val timestamp: String?,
    val sdkVersion: String?,
    val gsfId: String?,
    val duration: Float,
) : IApplicationObject

/** The device's AFA token. */
data class AFATokenApplicationObject(
    val appObjName: String,
    val token: String,
) : IApplicationObject {
    companion object {
        @JvmStatic
        fun create(token: String): AFATokenApplicationObject = AFATokenApplicationObject("afa_token", token)
    }
}
