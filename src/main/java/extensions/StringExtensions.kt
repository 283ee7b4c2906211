package extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the string holds text: neither null nor empty.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isPresent(): Boolean {
    contract { returns(true) implies (this@isPresent != null) }
    return !this.isNullOrEmpty()
}
