package com.evtetec.tdstoo.network.models.ocapimodels

/**
 * Captures the first two digit runs, so "16:9" yields 16 and 9.
 */
private const val ASPECT_RATIO_PATTERN = "(\\d+).*?(\\d+)"
