/*
 * Lazily formats a log message naming the fully qualified class of an unexpected FIDO2
 * authenticator response, built only when invoked.
 */
package apistats

import com.google.android.gms.fido.fido2.api.common.AuthenticatorResponse

internal class UnexpectedResponseTypeMessage(
    private val response: AuthenticatorResponse
) : () -> String {
    override fun invoke(): String {
        return describeUnexpectedType()
    }

    private fun describeUnexpectedType(): String = "Unexpected FIDO2 response type: " + response::class.qualifiedName
}
