/*
 * Writes one failure as a JSON object with three fields: an "attributes" array built by
 * AttributesArrayBuilder, the category's name and the cause. ErrorListBuilder uses it as the block
 * for each addJsonObject call.
 */
package apistats

import apistats.FailureReportProvider.BatteryFailure
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ErrorJsonObjectBuilder(private val error: BatteryFailure) :
    (JsonObjectBuilder) -> Unit {

    private fun JsonObjectBuilder.addErrorFields() {
        putJsonArray("attributes", AttributesArrayBuilder(error))
        put("category", error.category.name)
        put("cause", error.cause)
    }

    override fun invoke(p1: JsonObjectBuilder) = p1.addErrorFields()
}
