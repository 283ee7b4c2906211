/*
 * Turns each refinement map entry into a key=value string, adding a c_ prefix to keys that lack
 * it.
 */
package search.refinement

import app.functional.CategoryMapper

class RefinementQueryBuilder : CategoryMapper<Any?, Any?> {

    fun buildQueryStrings(refinementsMap: Map<String, String>): List<String> {
        // For example, color to red gives c_color=red, while c_size to M stays c_size=M.
        return refinementsMap.map {
            "${if (it.key.contains("c_")) it.key else "c_${it.key}"}=${it.value}"
        }
    }

    override fun apply(t: Any?): Any? {
        return (t as Map<String, String>).let { buildQueryStrings(it) }
    }
}
