/*
 * Hands a stored ActivityResult to the manager's authentication completion step when runSuspend is
 * called from a coroutine.
 */
package apistats

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope

internal class ActivityResultCoroutine(
    private val manager: FidoCredentialManager,
    private val activityResult: ActivityResult,
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        manager.authenticateFromResult(activityResult)
    }
}
