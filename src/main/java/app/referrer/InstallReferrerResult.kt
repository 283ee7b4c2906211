/*
 * Holds install referrer details: store, raw referrer, install and click timestamps.
 */
package app.referrer

data class InstallReferrerResult(
		val appStore:               String?,
		val latestInstallTimestamp: Long,
		val latestRawReferrer:      String?,
		val latestClickTimestamp:   Long,
		val isClickThrough:         Boolean = true,
)
