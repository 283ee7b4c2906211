/*
 * Pairs a move's result with a destination code; the movers use 1, 2 and 3.
 */
package app.basket

data class MoveProductResponse(private val response: Any, val destination: Int)
