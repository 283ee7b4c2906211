/*
 * Starts FIDO2 authentication by fetching server options, converting them for the Android FIDO
 * client, and launching the sign intent. Every step runs inside one runCatching, so a failure at
 * any point is logged and reported through the manager's callback. Only a successful pending
 * intent reaches the launcher.
 */
package apistats

import android.app.PendingIntent
import com.belnevio.auth.InMobileFidoClientException
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.CoroutineScope

internal class AuthenticationStartCoroutine(
    private val userHandle: ByteArray?,
    private val manager: FidoCredentialManager
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        runCatching {
            // A null userHandle skips this check and is passed on as null to the server and the
            // context.
            userHandle?.let { manager.checkUserHandle(userHandle) }
            val api = manager.afaRemoteApi.await()
            val token = manager.requestAfaToken()
            val serverOptions = api.authenticationStart(token, userHandle)
            val androidAuthOptions = manager.toRequestOptions(serverOptions)

            // The handle is saved before the intent is requested, so it stays stored even if that
            // request fails.
            manager.fidoContext.saveBytes(userHandle)
            manager.gmsFidoClient.getSignPendingIntent(androidAuthOptions).await()
        }.onFailure { throwable ->
            val message =
                "Error while attempting to start authentication negotiation with the server: " + (throwable.message
                    ?: "Unspecified error")

            logError(FidoCredentialManager.logger, throwable) { message }

            // Exceptions already of the client type pass through unchanged; any other throwable is
            // wrapped with the composed message.
            manager.callback.onError(throwable as? InMobileFidoClientException ?: InMobileFidoClientException(message))
        }.onSuccess { pendingIntent: PendingIntent ->
            val request = IntentSenderRequest
                .Builder(pendingIntent)
                .build()

            manager.authenticateLauncher.launch(request)
        }
    }
}
