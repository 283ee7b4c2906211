/*
 * Stores a clause object with its register and optional result-processing functions, and returns
 * them through the d_2 accessors; the cancel function comes from k_2.c() once, at construction.
 */
package app.select

import app.select.d_2
import app.select.k_2
import kotlinx.coroutines.selects.SelectInstance

/**
 * processResult defaults to null, so b() returns null unless a processor is passed.
 */
class SelectClauseImpl internal constructor(
    private val clauseObject: Any,
    private val register: Function3<Any, SelectInstance<*>, Any?, Unit>,
    private val processResult: Function3<Any, SelectInstance<*>, Any?, Unit>? = null
): d_2 {
    private val onCancel: Function3<Any, SelectInstance<*>, Any?, Unit> = k_2.c()

    override fun a(): Function3<Any, SelectInstance<*>, Any?, Unit> = register

    override fun b(): Function3<Any, SelectInstance<*>, Any?, Unit>? = processResult

    override fun c(): Function3<Any, SelectInstance<*>, Any?, Unit> = onCancel

    override fun d(): Any = clauseObject
}
