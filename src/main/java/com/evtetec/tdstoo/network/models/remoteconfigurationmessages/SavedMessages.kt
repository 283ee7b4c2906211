/*
 * Mutable holder of messages keyed by string, plus an expiry flag.
 */
package com.evtetec.tdstoo.network.models.remoteconfigurationmessages

data class SavedMessages(var messages: Map<String, String> = mapOf(), var isMessageExpired: Boolean = false) {
}
