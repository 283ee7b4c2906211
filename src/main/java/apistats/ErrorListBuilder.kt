/*
 * Turns a list of failures into a JSON array with one object per failure, built by
 * ErrorJsonObjectBuilder. The objects are ordered by category and then by cause, so the same
 * failures give the same array whatever their list order.
 */
package apistats

import apistats.FailureReportProvider.BatteryFailure
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.addJsonObject

class ErrorListBuilder(private val errors: List<BatteryFailure>) :
    (JsonArrayBuilder) -> Unit {

    object CategorySelector : (BatteryFailure) -> Comparable<*>? {
        override fun invoke(it: BatteryFailure): Comparable<*>? = it.category
    }

    object CauseSelector : (BatteryFailure) -> Comparable<*>? {
        override fun invoke(it: BatteryFailure): Comparable<*>? = it.cause
    }

    fun JsonArrayBuilder.addErrorObjects() {
        // compareBy applies the selectors in turn: cause only breaks ties between failures of
        // equal category, and a null value sorts before any non-null one.
        errors.sortedWith(compareBy(CategorySelector, CauseSelector)).forEach { addJsonObject(ErrorJsonObjectBuilder(it)) }
    }

    override fun invoke(p1: JsonArrayBuilder) = p1.addErrorObjects()
}
