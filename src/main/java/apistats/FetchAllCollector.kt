/*
 * Launches up to two signature requests in the given scope, appends them to a shared task list,
 * then awaits every listed task in order and merges their maps into one.
 */
package apistats

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class FetchAllCollector(
    private val tasks: MutableList<Deferred<Map<String, String>>>,
    private val sigNames: MutableList<String>,
    private val apiClient: RemoteApiClient,
    private val appId: String,
    private val path: String,
    private val fileNames: List<String>,
    private val shouldSign: Ref.BooleanRef
) {
    /**
     * Also awaits any deferreds already in tasks, and leaves sigNames without MW_SIG for the
     * caller.
     */
    suspend fun runSuspend(scope: CoroutineScope): Map<String, String> {
        if (shouldSign.element) {
            // "MW_SIG" is removed before the task starts, so the emptiness checks below see only the
            // other requested signature names.
            sigNames.remove("MW_SIG")
            val signTask = scope.async {
                val bytes = apiClient.getApiCore().requestSigFiles(listOf("MW_SIG"), appId)
                val response = apiClient.postEncryptedStatic(path, bytes)
                // Only collect signatures here when no other signature request is pending
                if (sigNames.isEmpty()) {
                    apiClient.collectSignatures(fileNames, response)
                } else {
                    response
                }
            }
            tasks.add(signTask)
        }

        // Without signing, any requested name, including MW_SIG, triggers this request.
        if (sigNames.isNotEmpty()) {
            val versionTask = scope.async {
                val bytes = apiClient.getApiCore().requestSigFilesByVersion(fileNames, null)
                val response = apiClient.postEncryptedStatic(path, bytes)
                apiClient.collectSignatures(fileNames, response)
            }
            tasks.add(versionTask)
        }

        // Later tasks overwrite duplicate keys, so the version response wins over the signing one.
        val result = java.util.LinkedHashMap<String, String>()
        for (task in tasks) {
            // A failed task rethrows here and no map is returned.
            result.putAll(task.await())
        }
        return result
    }
}
