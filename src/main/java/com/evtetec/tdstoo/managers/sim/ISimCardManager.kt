package com.evtetec.tdstoo.managers.sim

/**
 * Interface for detecting SIM card
 */
interface ISimCardManager {

    /**
     * Check if device has a SIM card
     *
     * @return true if device has a SIM card, false otherwise.
     */
    fun hasSimCard() : Boolean
}
