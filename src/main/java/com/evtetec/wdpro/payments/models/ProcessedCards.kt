package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The outcome of a payment request: the cards approved, declined and failed (keyed by card token),
 * the amount paid and the service's error flags ("code", "partialFailure", ...).
 */
data class ProcessedCards(
    val approved: Map<String, Any?>? = null,
    val declined: Map<String, Any?>? = null,
    val failed: Map<String, Any?>? = null,
    val paidAmount: Double? = null,
    val errors: Map<String, Any?> = emptyMap(),
    val suggestedErrorKey: String? = null
) : Serializable
