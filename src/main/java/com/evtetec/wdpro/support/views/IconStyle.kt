package com.evtetec.wdpro.support.views

/**
 * Object that holds all data required for properly rendering the hyperion icon
 * with appropriate colors properly.
 */
data class IconStyle(
        val iconId: String,
        val textColor: Int?,
        val backgroundId: String?,
        val backgroundColor: Int?,
        val accessibility: String?
)
