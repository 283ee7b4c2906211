package com.evtetec.wdpro.support.dialog

/**
 * The banner a screen keeps for its error messages.
 */
class ErrorBannerFragment : Banner()
