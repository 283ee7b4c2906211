package apistats

import app.crypto.CollectedValue
import app.crypto.DataIdentifier

/** The results of one resolve: each datum with its collected value or the state saying why not. */
class CollectionResult(val results: List<Pair<DataIdentifier, DatumResult>>) {

    /** The result for [datum], or null when it was not asked for. */
    fun result(datum: DataIdentifier): DatumResult? = results.firstOrNull { it.first == datum }?.second

    /** The collected value of [datum]; null when it has none. */
    fun get(datum: DataIdentifier): Any? = (result(datum) as? CollectedValue)?.value

    /** The collected value of [datum] as text; null when it has none. */
    fun getString(datum: DataIdentifier): String? = get(datum)?.toString()

    /** The collected value of [datum]; fails when it was not collected. */
    fun requireDatum(datum: DataIdentifier): Any? {
        val found = result(datum)
        check(found is CollectedValue) { "Datum $datum was not collected: $found" }
        return found.value
    }
}
