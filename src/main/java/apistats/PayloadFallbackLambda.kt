/*
 * Returns client.getApplicationObject(); callable only inside a coroutine scope.
 */
package apistats

import kotlinx.coroutines.CoroutineScope

internal class PayloadFallbackLambda(private val client: LogUploader) {
  suspend operator fun CoroutineScope.invoke() = client.getApplicationObject()
}
