package com.evtetec.wdpro.support.util

/**
 * Custom exception wrapping failures of color parsing functions
 */
class ColorException(message: String, cause: Throwable) : Exception(message, cause)
