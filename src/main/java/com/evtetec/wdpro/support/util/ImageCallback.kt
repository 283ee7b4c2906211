/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package com.evtetec.wdpro.support.util

interface ImageCallback {
    fun onSuccess() {}
    fun onError(e: Exception?) {}
}
