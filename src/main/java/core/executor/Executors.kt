/*
 * Holds two e_2 values, named state and main, as a data class.
 */
package core.executor

import core.executor.e_2

data class Executors(
    val state: e_2,
    val main: e_2
)
