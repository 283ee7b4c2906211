/*
 * Runnable that, when the timeout elapses, passes its clause and Unit to select.e.
 */
package app.select

import kotlinx.coroutines.selects.SelectInstance

internal class TimeoutTask(
    private val select: SelectInstance<*>,
    private val clause: SelectTimeoutClause
) : Runnable {
    override fun run() {
        select.e(clause, Unit)
    }
}
