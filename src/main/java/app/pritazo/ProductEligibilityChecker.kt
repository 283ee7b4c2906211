/*
 * Excludes a product if its brand is MOD or Zazzle, DateValidator accepts its date, or its id ends
 * in CG or ZES. The checks stop at the first match.
 */
package app.pritazo

import javax.inject.Inject
import validation.DateValidator

class ProductEligibilityChecker @Inject constructor() {

    fun isExcluded(
        id: String?,
        brand: String? = null,
        date: String? = null
    ): Boolean = isBrandExcluded(brand) ||
            DateValidator.isValid(date) ||
            hasGatewaySuffix(id)

    private fun isBrandExcluded(brand: String?): Boolean = setOf("MOD", "Zazzle").contains(brand)

    private fun hasGatewaySuffix(id: String?): Boolean = id?.let { it.endsWith("CG") ||
            it.endsWith("ZES") }?: false
}
