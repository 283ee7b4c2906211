// Stand-ins for the device-intelligence SDK's application object data (com.belnevio.sse.models.appobjectdata;
// a device SDK Maven Central does not serve): the data of the request objects. Plain data, written
// from the SDK's own callers.
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.NameValuePair

/** Asks for the changes of one list since a release. */
data class DeltaAppObjData(val type: String, val ubid: String?, val releaseTag: String?)

/** Asks for one signature file. */
data class SigFileAppObjData(val type: String, val releaseTag: String?)

/** A custom event: its id, time and fields. */
data class CustomLogAppObjData(val id: String?, val timestamp: String?, val fields: Map<String, String>)

/** A registration request. */
data class RegistrationAppObjData(
    val deviceGuid: String?,
    val clientPublicKey: String?,
    val clientSigningKey: String?,
    val applicationId: String?,
    val accountGuid: String?,
    val rootDetection: Boolean,
    val malwareDetection: Boolean,
    val sdkVersion: String?,
    val appVersion: String?,
    val gsfId: String?,
    val advertisingId: String?,
    val keystoreBacked: Boolean,
    val identifiers: Array<NameValuePair>,
)

/** An InAuthenticate enrolment, update or acknowledgement. */
data class InAuthenticateAppObjData @JvmOverloads constructor(
    val deviceGuid: String?,
    val deviceToken: String?,
    val phoneNumber: String? = null,
    val sid: String? = null,
    val key: String? = null,
    val publicKey: String? = null,
)

/** The id of one pending InAuthenticate message. */
data class InAuthenticateUniqueID(val uniqueId: String)

/** Asks for the pending InAuthenticate messages (all, or the one with [uniqueId]). */
data class InAuthenticatePendingMessageAppObjData(
    val appObjName: String = "inauthenticate_pending_messages",
    val uniqueId: InAuthenticateUniqueID? = null,
) : IApplicationObject
