/*
 * Implements MMEWrapperSuspendable by running SdkConfigRepository calls inside
 * MmeBridge.fetchMmeResult, with each call tagged by its own numeric code string and label.
 */
package app.crypto

import apistats.MmeBridge
import com.belnevio.InMobileException
import com.belnevio.MMEWrapperSuspendable

class SuspendableMMEWrapper(
    private val impl: SdkConfigRepository,
) : MMEWrapperSuspendable {

    @Throws(InMobileException::class)
    override suspend fun sendDeviceData(
        eventId: String,
        userData: Map<String, @JvmSuppressWildcards Any?>?,
    ): Any? =
        MmeBridge.fetchMmeResult("9002", "MMEWrapperSuspendable:sendDeviceData:") {
            // The config upload and signature fetch run before the event is sent, in the same
            // order that start uses.
            impl.uploadConfig()
            impl.fetchSignatures()
            impl.sendEvent(eventId, userData)
        }

    @Throws(InMobileException::class)
    override suspend fun start(): Any? =
        MmeBridge.fetchMmeResult("9001", "MMEWrapperSuspendable:start:") {
            impl.uploadConfig()
            impl.fetchSignatures()
        }
}
