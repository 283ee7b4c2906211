/*
 * Lets card providers refresh through a writer under given constraints.
 */
package com.evtetec.wdpro.support.dashboard

interface CardSource {

    fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints)
    fun getMinAppVersion(newConstraints: Constraints): String = "0"

    fun onStopRefresh() { }
}
