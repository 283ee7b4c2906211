package com.evtetec.wdpro.support.views

/**
 * Interface used to inform the subscriber when the state of the HyperionCheckbox changed
 */
interface HyperionCheckboxListener {
    /**
     * When the user changes the state of the HyperionCheckbox component this is triggered
     */
    fun onCheckedChange(checked: Boolean)
}
