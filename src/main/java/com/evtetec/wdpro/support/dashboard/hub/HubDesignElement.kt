package com.evtetec.wdpro.support.dashboard.hub

/**
 * The decorations a hub card can draw, named in the card's data (any letter case).
 */
enum class HubDesignElement {
    DRIP,
    LINE
}
