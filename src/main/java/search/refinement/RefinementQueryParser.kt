/*
 * Turns a URL query string into a map of refinement names to values. The string is split on &, and
 * each parameter is decoded and split into a key and a value. Parameters named prefn and prefv
 * that share a suffix are joined into one name-to-value entry. Keys containing srule are copied as
 * they stand, and the joined pairs are added after them.
 */
package search.refinement

import app.functional.CategoryMapper
import java.net.URLDecoder

class RefinementQueryParser : CategoryMapper<Any?, Any?> {

    /**
     * Filled in two steps: the prefn entry sets key and the prefv entry sets value, so either
     * stays empty when its partner is absent.
     */
    data class RefinementValuePair(
        var key: String,
        var value: String
    )

    private fun HashMap<String, RefinementValuePair>.toPairMap(): Map<String, String> {
        val map = this.map { entry ->
            entry.value.key to entry.value.value }.toMap()
        return map
    }

    /**
     * A linked map keeps the srule entries in their query order.
     */
    private fun Map<String, String>.filterSruleEntries(): HashMap<String, String>{
        return linkedMapOf<String, String>().apply {
            this@filterSruleEntries.forEach { (key, value) ->
                if (key.contains("srule")) this[key] = value
            }
        }
    }

    private fun String.splitDecodedPair(): List<String> = URLDecoder.decode(this, "UTF-8").split("=")

    private fun List<String>.parseQueryParams(): Map<String, String> {
        // Each parameter is URL-decoded before it is split. Parameters without '=' are skipped, and
        // any text after a second '=' is lost. Keys containing cgid are dropped.
        return this.filter { it.splitDecodedPair()[0].contains("cgid").not() }
            .map { it.splitDecodedPair() }
            .filter { it.size > 1 }
            .map { it[0] to it[1] }.toMap()
    }

    /**
     * Groups entries by the text after the prefix, so prefn1=color and prefv1=red both land under
     * key 1 and become the pair color to red.
     */
    private fun Map<String, String>.collectPrefixedPairs(): HashMap<String, RefinementValuePair> {
        return hashMapOf<String, RefinementValuePair>().apply {
            this@collectPrefixedPairs.forEach { entry ->
                if (entry.key.contains("prefn")) this.applyPrefnEntry(entry)
                if (entry.key.contains("prefv")) this.applyPrefvEntry(entry)
            }
        }
    }

    private fun HashMap<String, RefinementValuePair>.getOrCreatePair(refinementId: String):RefinementValuePair? {
        val prefix = refinementId
        // On the first sight of a suffix an empty pair is inserted and read back, so the prefn and
        // prefv entries of one suffix fill the same object.
        return this[prefix] ?: this.also {
            it[prefix] = RefinementValuePair("", "")
        }[prefix]
    }

    private fun HashMap<String, RefinementValuePair>.applyPrefnEntry(entry: Map.Entry<String, String>) {
        this.getOrCreatePair(entry.key.removePrefix("prefn"))?.key = entry.value
    }

    private fun HashMap<String, RefinementValuePair>.applyPrefvEntry(entry: Map.Entry<String, String>) {
        this.getOrCreatePair(entry.key.removePrefix("prefv"))?.value = entry.value
    }

    fun parseRefinementQuery(refinementQuery: String): Map<String, String> {
        val queryParams = refinementQuery
            .split("&")
            .parseQueryParams()

        val refinementMap = queryParams.collectPrefixedPairs()

        val filteredRefiMap = queryParams.filterSruleEntries()

        // Joined pairs are added last, so one with the same name as an srule key overwrites it.
        filteredRefiMap.putAll(refinementMap.toPairMap())

        return filteredRefiMap
    }

    override fun apply(t: Any?): Any? {
        // Any input that is not a String, null included, fails the cast with an exception.
        return (t as String).let {
            parseRefinementQuery(it)
        }
    }

}
