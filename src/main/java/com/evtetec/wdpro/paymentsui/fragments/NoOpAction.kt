/*
 * Shared zero-argument function that does nothing, usable as a default action.
 */
package com.evtetec.wdpro.paymentsui.fragments

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
