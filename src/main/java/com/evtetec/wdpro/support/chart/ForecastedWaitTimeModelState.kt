package com.evtetec.wdpro.support.chart

/**
 * Where a forecast bar stands against now: a time still to come (the only enabled state), or one
 * already passed.
 */
enum class ForecastedWaitTimeModelState {
    TIME_REMAINING,
    TIME_PASSED
}
