/*
 * Describes one remotely configured message as nullable strings, with tablet variants, timing
 * bounds, app version and scope.
 */
package com.evtetec.tdstoo.network.models.remoteconfigurationmessages

data class MessagesConfig(
    val messageId: String?,
    val title: String?,
    val subtitle: String?,
    val tabletSubtitle: String?,
    val scene7Id: String?,
    val tabletScene7Id: String?,
    val activeAt: String?,
    val expiresAt: String?,
    val appVersion: String?,
    val scope: String?
)
