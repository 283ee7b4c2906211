package apistats

import kotlinx.coroutines.CoroutineScope

class PayloadFallbackLambda(private val client: RiskClient) {
  /**
   * Returns the client's application object as is, without building a payload.
   */
  suspend operator fun CoroutineScope.invoke() = client.getApplicationObject()
}
