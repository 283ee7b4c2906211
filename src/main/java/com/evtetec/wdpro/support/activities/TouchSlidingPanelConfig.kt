package com.evtetec.wdpro.support.activities

/**
 * Implemented by screens that sit in a sliding panel, so their content can turn the drag-to-dismiss
 * gesture off and on.
 */
interface TouchSlidingPanelConfig {
    fun disableTouchSlidingUpPanel(disableSlidingPanel: Boolean)
}
