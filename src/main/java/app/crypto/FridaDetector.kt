/*
 * Reports whether signs of Frida instrumentation are present, as one Boolean under a single data
 * identifier. scan passes that identifier on to detectFrida. detectFrida first checks for two
 * server files on disk. If neither exists, it reads this process's memory map and searches it for
 * agent or gadget library names and for the literal entries in suspiciousMapEntries. Errors in
 * either check are logged and do not stop the scan.
 */
package app.crypto

import apistats.DeviceDataFields
import apistats.ExceptionLogger
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class FridaDetector : DeviceScanner {

    /**
     * Returns true as soon as a file check hits. Otherwise it returns the result of the map
     * search, which stays false if that search throws before assigning it.
     */
    private fun detectFrida(): Boolean {
        // Check known Frida files
        try {
            if (File("/data/local/tmp/frida-server").exists() ||
                File("/data/local/tmp/re.frida.server").exists()
            ) return true
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }


        // Check the memory maps of this process for Frida libraries and known map entries
        var fridaFound = false
        try {
            val pid = android.os.Process.myPid()
            // The map text is read in full before waitFor, so the child process is not left
            // blocked writing into a pipe nobody reads.
            val process = Runtime.getRuntime().exec("cat /proc/$pid/maps")
            val input = InputStreamReader(process.inputStream)
            input.use {
                BufferedReader(input).use { reader ->
                    val content = reader.readText()
                    // Each match is a plain substring test on the whole text. Each suspicious
                    // entry includes its surrounding spaces, so it only matches that exact run of
                    // fields.
                    fridaFound = content.contains("frida-agent") || content.contains("frida-gadget") ||
                            (suspiciousMapEntries.any { suspiciousStr ->
                                content.contains(
                                    suspiciousStr
                                )
                            })
                }
            }
            process.waitFor()
            process.destroy()
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }

        return fridaFound
    }

    override fun getScanResults(): List<DataIdentifier> = detectionKeys

    /**
     * Only the Frida identifier yields a value, the Boolean from detectFrida; any other identifier
     * gives null.
     */
    override suspend fun scan(identifier: DataIdentifier): Any? {
        val out: Any?


        if (identifier == DeviceDataFields.fridaDetected) {
            out = detectFrida()
        } else {
            out = null
        }

        return out
    }

    companion object {
        /**
         * Literal text fragments compared as-is against the map output. Their order does not
         * change the result, since any single match is enough.
         */
        private val suspiciousMapEntries = listOf<String>(
        " 015bc000 fc:00 36658 ",
        " 01575000 fc:00 36658 ",
        " 00e03000 b3:1c 627095 ",
        " 00db3000 b3:1c 627095 ",
        " 01632000 fd:20 36804 ",
        " 015ab000 fd:20 36804 ",
        " 012ea000 fd:03 23093 ",
        " 0125c000 fd:03 23093 ",
        " 008b8000 fc:00 36664 ",
        " 00893000 fc:00 36664 ",
        " 0075d000 fd:03 21139 ",
        " 00717000 fd:03 21139 ",
        " 009c4000 fd:20 36732 ",
        " 00980000 fd:20 36732 ",
        " 00dea000 b3:1c 627094 ",
        " 00d94000 b3:1c 627094 ",
        " 015e8000 fc:00 36664 ",
        " 0159e000 fc:00 36664 ",
        " 01319000 fd:03 22183 ",
        " 0127f000 fd:03 22183 ",
        " 01649000 fd:20 36731 ",
        " 01649000 fd:20 36731 ",
        " 00df1000 b3:1c 627094 ",
        " 00d9b000 b3:1c 627094 ",
        " 015d9000 fc:00 36664 ",
        " 0158f000 fc:00 36664 ",
        " 0127f000 fd:03 22183 ",
        " 01631000 fd:20 36731 ",
        " 015a3000 fd:20 ",
        " 0131b000 fd:03 10957 ",
        " 00df2000 b3:1c 627094 ",
        " 00d9c000 b3:1c 627094 ",
        " 015db000 fc:00 36664 ",
        " 01591000 fc:00 36664 ",
        " 0131b000 fd:03 20931 ",
        " 01281000 fd:03 20931 ",
        " 01634000 fd:20 36731 ",
        " 015a6000 fd:20 36731 ",
        " 01282000 fd:04 351 ",
        " 0131c000 fd:04 351 ",
        " 015a7000 fd:20 36737 ",
        " 01635000 fd:20 36737 ",
        " 01592000 fc:00 36663 ",
        " 015dc000 fc:00 36663 ",
        " 00d9d000 b3:1c 627094 ",
        " 00df3000 b3:1c 627094 ",
        " 0127f000 fd:03 22940 ",
        " 1281000 fd:03 17170 ",
        " 0127f000 fd:03 22940 ",
        " 01319000 fd:03 22940 ",
        " 0131b000 fd:03 17170 ",
        " 01281000 fd:03 10957 ",
    )

        private val detectionKeys: List<DataIdentifier> = listOf<DataIdentifier>(DeviceDataFields.fridaDetected)
    }
}
