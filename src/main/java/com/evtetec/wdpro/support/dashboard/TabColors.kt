/*
 * Holds six optional color strings, an active and an inactive value each for the tab background,
 * tab bar and text, all null by default.
 */
package com.evtetec.wdpro.support.dashboard

data class TabColors(val backgroundColorActive: String? = null,
                     val backgroundColorInactive: String? = null,
                     val tabBarColorActive: String? = null,
                     val tabBarColorInactive: String? = null,
                     val textColorActive: String? = null,
                     val textColorInactive: String? = null)
