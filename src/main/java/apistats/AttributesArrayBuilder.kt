/*
 * Fills a JSON array with a failure's attribute names as strings, sorted in natural order, so the
 * output does not depend on the order of attributeNames.
 */
package apistats

import apistats.FailureReportProvider.BatteryFailure
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.add

class AttributesArrayBuilder(private val error: BatteryFailure) :
    (JsonArrayBuilder) -> Unit {
    private fun JsonArrayBuilder.addAttributes() = error.attributeNames.sorted().forEach { add(it) }

    override fun invoke(p1: JsonArrayBuilder) = p1.addAttributes()
}
