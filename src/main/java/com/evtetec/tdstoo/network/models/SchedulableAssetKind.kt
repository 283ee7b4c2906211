/*
 * Names the two asset kinds that scheduling can target, spelled lowercase.
 */
package com.evtetec.tdstoo.network.models

enum class SchedulableAssetKind {
    startupAnimation,
    headerLogo
}
