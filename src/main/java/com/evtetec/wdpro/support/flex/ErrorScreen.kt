/*
 * Holds everything an error screen shows: background colour, icon, title, subtitle and its
 * analytics.
 */
package com.evtetec.wdpro.support.flex

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Text

data class ErrorScreen(
    val analytics: DynamicAnalytics,
    val backgroundColor: ColorUI,
    val icon: Icon,
    val subtitle: Text,
    val title: Text
)
