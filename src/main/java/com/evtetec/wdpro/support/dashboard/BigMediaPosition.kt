/*
 * Lists exactly two big-media positions, TOP and BOTTOM, with no other state.
 */
package com.evtetec.wdpro.support.dashboard

enum class BigMediaPosition {
    TOP,
    BOTTOM
}
