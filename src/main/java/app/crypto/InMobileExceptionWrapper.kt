/*
 * Wraps an InMobileException as a DatumResult that prints as the exception itself.
 */
package app.crypto

import apistats.DatumResult
import com.belnevio.InMobileException

class InMobileExceptionWrapper(private val exception: InMobileException) : DatumResult {
    fun getException() = exception
    override fun toString() = exception.toString()
}
