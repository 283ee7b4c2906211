package apistats

import app.crypto.CollectedValue
import app.crypto.InMobileExceptionWrapper
import app.crypto.FailureMessage
import com.belnevio.InMobileException

/**
 * What a device-data scanner answers for one data identifier: a collected value, or one of the
 * states saying why there is none (no provider, not applicable, unsupported, permission denied,
 * an SDK exception, a message).
 */
interface DatumResult {
    companion object {
        /** A collected value. */
        @JvmStatic fun success(value: Any?): DatumResult = CollectedValue(value)

        /** A failed collection: the SDK's own exception as is, anything else as its message. */
        @JvmStatic fun failure(error: Throwable): DatumResult =
            if (error is InMobileException) InMobileExceptionWrapper(error) else FailureMessage(error.toString())
    }
}
