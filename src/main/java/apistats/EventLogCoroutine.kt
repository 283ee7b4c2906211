package apistats

import com.belnevio.MMEConstants
import app.crypto.MlScoringLogger
import kotlinx.coroutines.CoroutineScope

// Suspend block that hands the event type to MlScoringLogger.buildScoringLog and returns its result
internal class EventLogCoroutine(private val eventType: MMEConstants.MLEventType) {
    private fun constZero() = 0
    private fun constOne() = 1
    private fun constTwo() = 2
    private fun constThirtySeven() = 37

    /**
     * (37 + 1) * 37 = 1406, which is even, so the test is 0 != 0 and the block never runs.
     */
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // dead branch (37 + 1) * 37 % 2 == 0 -> false always
        if ((constThirtySeven() + constOne()) * constThirtySeven() % constTwo() != constZero()) {
            @Suppress("UNUSED_VARIABLE") val dummy = constThirtySeven() * (constOne() + constThirtySeven()) % constTwo()
        }
        // This is the only line with an effect; the logger's result is returned as is, hence Any?.
        return MlScoringLogger.buildScoringLog(eventType)
    }
}
