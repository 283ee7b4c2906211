package apistats

import android.content.Context
import apistats.FailureReportProvider.BatteryFailure
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Builds one JSON object of attributes through a [CollectionScope]. Attributes named in
 * [disabled] (or needing a disabled feature) are not read but reported as DISABLED; failed reads
 * are reported as EXCEPTION. With [reportErrors] the failures go into an "errors" array.
 */
class BatteryAttributeCollector(
    private val context: Context,
    private val reportErrors: Boolean,
    private val disabled: Set<String> = emptySet()
) {

    suspend fun collectAttributes(block: suspend (CollectionScope) -> Unit): JsonObject {
        val scope = CollectionScope(disabled)
        return buildJsonObject {
            scope.json = this
            block(scope)
            if (reportErrors && scope.attributeRecords.isNotEmpty()) {
                putJsonArray("errors", ErrorListBuilder(scope.attributeRecords))
            }
        }
    }

    /** Holds the values written so far and the failures met. */
    class CollectionScope(private val disabled: Set<String>) {
        internal lateinit var json: JsonObjectBuilder
        val attributeRecords: MutableList<BatteryFailure> = mutableListOf()

        fun attributes(): MutableList<BatteryFailure> = attributeRecords

        fun jsonBuilder(): JsonObjectBuilder = json

        /** A DISABLED record when [name] or one of the [features] it needs is disabled, else null. */
        fun findAttribute(name: String, features: Collection<String>): BatteryFailure? =
            if (name in disabled || features.any { it in disabled }) {
                BatteryFailure(listOf(name), FailureReportProvider.Category.DISABLED, null)
            } else {
                null
            }

        fun recordFailure(name: String, error: Throwable) {
            attributeRecords.add(BatteryFailure(listOf(name), FailureReportProvider.Category.EXCEPTION, error.toString()))
        }

        companion object {
            @JvmStatic fun findAttribute(scope: CollectionScope, name: String, features: Collection<String>) =
                scope.findAttribute(name, features)

            @JvmStatic fun markFailed(scope: CollectionScope, name: String, error: Throwable) =
                scope.recordFailure(name, error)

            @JvmStatic fun jsonBuilder(scope: CollectionScope): JsonObjectBuilder = scope.jsonBuilder()
        }
    }
}
