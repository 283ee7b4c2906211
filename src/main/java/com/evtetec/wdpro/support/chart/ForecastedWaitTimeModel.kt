/*
 * Holds one entry of forecast data: wait minutes, a percentage, time and accessibility labels in
 * 12- and 24-hour form, and a timestamp.
 */
package com.evtetec.wdpro.support.chart

data class ForecastedWaitTimeModel(
        val forecastedWaitMinutes: Int,
        val percentage: Int,
        val timeDisplayValue12h: String,
        val timeDisplayValue24h: String,
        val timestamp: Long,
        val state: ForecastedWaitTimeModelState = ForecastedWaitTimeModelState.TIME_REMAINING,
        val accessibility12h: String? = null,
        val accessibility24h: String? = null
) {
    /**
     * Always false.
     */
    fun isSelected(): Boolean {
        return false
    }

    /**
     * Only the TIME_REMAINING state counts as enabled.
     */
    fun isEnabled(): Boolean {
        return state == ForecastedWaitTimeModelState.TIME_REMAINING
    }

}
