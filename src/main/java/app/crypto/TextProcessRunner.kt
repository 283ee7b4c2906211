/*
 * Runs an external command and stores its whole UTF-8 standard output, trimmed, in output, while a
 * coroutine launched in the caller's scope destroys the process if reading outlasts timeoutMillis.
 */
package app.crypto

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextProcessRunner(
    private val command: Array<String>,
    private val timeoutMillis: Long,
) {
    var output: String = ""
        private set

    suspend fun runSuspend(scope: CoroutineScope) {
        val process = withContext(Dispatchers.IO) {
            Runtime.getRuntime().exec(command)
        }
        // Kills the process if it is still running once the timeout has passed.
        val timeoutJob = scope.launch {
            delay(timeoutMillis)
            process.destroy()
        }
        BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8)).use {
            // readText blocks until the stream ends, and it runs on the caller's dispatcher rather
            // than Dispatchers.IO.
            val text = it.readText()
            // Trimming drops leading and trailing whitespace, so an output of "abc\n" is stored as
            // "abc".
            output = text.trim()
            timeoutJob.cancel()
            process.destroy()
        }
    }
}
