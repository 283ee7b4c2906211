/*
 * Holds one shared result code constant, RESULT_BACK, equal to 99.
 */
package com.evtetec.wdpro.support.ftue

class FtueResult {
    companion object {
        const val RESULT_BACK = 99
    }
}
