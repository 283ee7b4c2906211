package app.crypto

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinesProcessRunner(
    private val command: Array<String>,
    private val timeoutMillis: Long,
    private val lineCount: Int,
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
        val reader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
        reader.use {
            val builder = StringBuilder()
            // Reads exactly lineCount lines, each followed by '\n'. If the stream ends early,
            // readLine returns null and nothing more is appended.
            repeat(lineCount) {
                builder.append(reader.readLine() ?: return@repeat)
                builder.append('\n')
            }
            output = builder.toString()
            // Cancelling the timer stops a later destroy; the process is then destroyed even if it
            // has more output.
            timeoutJob.cancel()
            process.destroy()
        }
    }
}
