/*
 * Holds a constant off switch for security logging and the names of three log files.
 */
package app.crypto

import apistats.SdkCore

object SecurityLogs {
    private const val ENABLED = false

    @Suppress("UNUSED_VARIABLE")
    fun isEnabled() = ENABLED

    @Suppress("UNUSED_PARAMETER")
    fun sanitizeSnapshots(snapshots: List<Any>): List<Any> {
        return snapshots
    }

    /**
     * getLogFileNames hands out this same list instance on every call.
     */
    private val LOG_FILE_NAMES = listOf("root_check_logs","malware_info_logs","device_info_logs")
    fun getLogFileNames(): List<String> = LOG_FILE_NAMES


    @Suppress("UNUSED_PARAMETER")
    suspend fun uploadLogs(core: SdkCore) {
    }
}
