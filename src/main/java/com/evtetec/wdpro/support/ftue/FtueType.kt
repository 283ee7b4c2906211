package com.evtetec.wdpro.support.ftue

/**
 * The FTUE screen kinds, one per flow model: full screen with one or several permissions, half
 * stack card, and step by step (full or half height).
 */
enum class FtueType {
    FULL_SINGLE,
    FULL_MULTIPLE,
    HALF_STACK,
    STEP_BY_STEP_SINGLE,
    STEP_BY_STEP_HALF
}
