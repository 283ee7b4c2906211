/*
 * A DatumResult carrying fixed text, returned by getMessage and toString.
 */
package app.crypto

import apistats.DatumResult

class FailureMessage(private val message: String) : DatumResult {

	fun getMessage(): String {
		return message
	}

	override fun toString(): String {
		return message
	}
}
