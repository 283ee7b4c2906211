/*
 * Builds a select clause that fires after timeoutMillis: createClause pairs this object with
 * register, which schedules a TimeoutTask through the context's Delay.
 */
package app.select

import app.select.d_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class SelectTimeoutClause(private val timeoutMillis: Long) {
    private fun register(select: SelectInstance<*>, param: Any?) {
        // A zero or negative timeout schedules nothing and passes Unit to c at once.
        if (timeoutMillis <= 0L) {
            select.c(Unit)
            return
        }
        val action = TimeoutTask(select, this)
        // Throws ClassCastException unless select is a SelectImplementation.
        select as SelectImplementation<*>
        select.n(select.context.delay.invokeOnTimeout(timeoutMillis, action, select.context))
    }

    fun createClause(): d_2 {
        val register = SelectTimeoutClause::register as Function3<Any, SelectInstance<*>, Any?, Unit>
        return SelectClauseImpl(this, register)
    }
}
