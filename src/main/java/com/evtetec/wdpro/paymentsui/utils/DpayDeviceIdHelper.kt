/*
 * Sets up a device-identification controller for a checkout and records how it went. newInstance
 * builds the helper, fills its lateinit fields from settings and a raw key resource, then calls
 * initiate, list update and log sending on the controller in that order, retrying each step. The
 * results end up in failedToLoad and sentLogs. Elapsed times go into a perf metric that is sent
 * with the success log. The random transaction id made for each instance is later attached to
 * fraud parameters by appendDeviceFraudParameter.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.content.Context
import com.evtetec.wdpro.R
import com.evtetec.wdpro.payments.models.FraudParameter
import com.belnevio.MMEController
import com.belnevio.MMEControllerSuspendable
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.Serializable
import java.util.UUID

/**
 * Instances are meant to come from newInstance, which assigns every lateinit field before any step
 * that reads them.
 */
class DpayDeviceIdHelper {

    val TAG = DpayDeviceIdHelper::class.java.name

    val ERROR_TAG = "device-id-error"

    val SUCCESS_TAG = "device-id-data-collected"

    /**
     * Reading any lateinit field before newInstance has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mmeController: MMEControllerSuspendable

    lateinit var accountGuid: String

    lateinit var tId: String

    lateinit var serverUrl: String

    /**
     * Set true when initiate fails after its retries, when log sending fails, or when setup itself
     * throws. A failed list update alone leaves it false.
     */
    var failedToLoad = false
        private set

    /**
     * Becomes true only after log sending succeeds, just before the success log is sent.
     */
    var sentLogs = false
        private set

    lateinit var logger: DpayErrorLogger

    companion object {

        // Attempt counters are shared by all instances and never reset.
        private var initAttempts = 0

        private var updateAttempts = 0

        private var logAttempts = 0

        private suspend fun initController(
            controller: MMEControllerSuspendable,
            accountGuid: String,
            serverKeysMessage: ByteArray,
            applicationID: String,
            serverUrl: String
        ) {
            controller.initiate(accountGuid, null, applicationID, null, null, serverKeysMessage, serverUrl)
        }

        private suspend fun updateListController(controller: MMEControllerSuspendable, serverUrl: String) {
            controller.requestListUpdate(serverUrl, listOf("ROOT_SIG","LOG_CONFIG","MW_SIG"), null)
        }

        private suspend fun sendLogsController(controller: MMEControllerSuspendable, serverURL: String, logSelectionList: String) {
            controller.sendLogs(serverURL, null, null, logSelectionList, null, null)
        }

        /**
         * Each step retries by calling itself again. The counter goes up before every attempt and
         * is never reset. On a fresh process, attempts 1, 2 and 3 can fail and retry, and a
         * failure on attempt 4 (4 > 3) rethrows. A later instance that starts with the counter at
         * 4 gets only one attempt.
         */
        private suspend fun init(
            helper: DpayDeviceIdHelper,
            accountGuid: String,
            serverKeysMessage: ByteArray,
            applicationID: String,
            serverUrl: String
        ) {
            try {
                initAttempts++
                initController(helper.mmeController, accountGuid, serverKeysMessage, applicationID, serverUrl)
            } catch (e: Exception) {
                if (initAttempts > 3) {
                    throw e
                }
                init(helper, accountGuid, serverKeysMessage, applicationID, serverUrl)
            }
        }

        /**
         * Follows the same retry budget as init, but counts on its own counter.
         */
        private suspend fun updateList(helper: DpayDeviceIdHelper, serverUrl: String) {
            try {
                updateAttempts++
                updateListController(helper.mmeController, serverUrl)
            } catch (e: Exception) {
                if (updateAttempts > 3) {
                    throw e
                }
                updateList(helper, serverUrl)
            }
        }

        private suspend fun sendLogs(helper: DpayDeviceIdHelper, serverURL: String, logSelectionList: String) {
            try {
                logAttempts++
                sendLogsController(helper.mmeController, serverURL, logSelectionList)
            } catch (e: Exception) {
                if (logAttempts > 3) {
                    throw e
                }

                // The retry reads the URL and transaction id from the helper rather than the
                // parameters. In newInstance these are the same values passed on the first call.
                sendLogs(helper, helper.serverUrl, helper.getFraudTransactionId)
            }
        }

        private fun getTimeDiffFromNow(start: Long) = System.currentTimeMillis() - start

        /**
         * Errors are caught and logged, never thrown to the caller, so an instance is always
         * returned. Callers must check failedToLoad and sentLogs to learn whether setup worked.
         */
        suspend fun newInstance(context: Context, logger: DpayErrorLogger): DpayDeviceIdHelper {
            val instance = DpayDeviceIdHelper()
            val performanceMetrics = DpayDeviceIdPerfMetric()
            val start = System.currentTimeMillis()

            try {
                instance.logger = logger

                instance.mmeController = MMEController.getInstanceSuspendable(context)

                // A missing setting becomes an empty string here, so init still runs and any
                // rejection surfaces as a caught exception.
                instance.accountGuid = CardValidator.financialSettingsHelper.fraudDeviceIdAccountId.orEmpty()

                instance.tId = UUID.randomUUID().toString()

                instance.serverUrl = CardValidator.financialSettingsHelper.fraudDeviceIdLogUrl.orEmpty()

                // The whole raw resource is read into memory, and use closes the stream even if
                // the read throws.
                val serverKeysMessage = context.resources.openRawResource(
                    R.raw.server_keys_message_hosted
                ).use { it.readBytes() }

                LogInstrumentation.d(instance.TAG, "Initializing, Transaction Id = ${instance.getFraudTransactionId}")

                init(instance, instance.accountGuid, serverKeysMessage, CardValidator.financialSettingsHelper.fraudDeviceIdAppId.orEmpty(), instance.serverUrl)

                // Each metric is measured from the same start, so the values are cumulative. For
                // example, ready=120 and update=300 mean the list update took 180 ms.
                performanceMetrics.ready = getTimeDiffFromNow(start)

                // A failed list update is logged but does not stop the flow; log sending is still
                // attempted.
                try {
                    updateList(instance, instance.serverUrl)
                    LogInstrumentation.d(instance.TAG, "List Updated, Transaction Id = ${instance.getFraudTransactionId}")
                } catch (updateException: Exception) {
                    LogInstrumentation.d(instance.TAG, "Update List Exception, error = ${updateException.message}, ${updateException.cause}")
                    logger.sendDeviceErrorLogs(instance.ERROR_TAG,
                            2,
                            "Update List Exception, error = ${updateException.message}, ${updateException.cause}")
                }

                performanceMetrics.update = getTimeDiffFromNow(start)

                // If log sending fails, the method returns early. The success log is skipped and
                // the sent metric stays 0.
                try {
                    sendLogs(instance, instance.serverUrl, instance.getFraudTransactionId)
                } catch (sendLogException: Exception) {
                    LogInstrumentation.d(instance.TAG, "Send Longs Exception, error = ${sendLogException.message}, ${sendLogException.cause}")
                    logger.sendDeviceErrorLogs(instance.ERROR_TAG,
                            2,
                            "Send Longs Exception, error = ${sendLogException.message}, ${sendLogException.cause}")
                    instance.failedToLoad = true
                    return instance
                }

                performanceMetrics.sent = getTimeDiffFromNow(start)

                instance.sentLogs = true

                logger.sendDeviceLogs(instance.SUCCESS_TAG,
                        4,
                        DpayLogMessage(deviceTid = instance.getFraudTransactionId, perfMs = performanceMetrics))

            } catch (e: Exception) {
                // Reached when init exhausts its retries or setup throws. Fields assigned after
                // the failing step stay uninitialized.
                instance.failedToLoad = true
                LogInstrumentation.e(instance.TAG, "General Exception, error = ${e.message}, ${e.cause}")
                logger.sendDeviceErrorLogs(instance.ERROR_TAG,
                        2,
                        "General Exception, error = ${e.message}, ${e.cause}")
            }

            return instance
        }
    }

    val getFraudTransactionId: String
        get() = tId

    /**
     * The device group always comes first, followed by the caller's parameters in their original
     * order.
     */
    fun appendDeviceFraudParameter(sessionId: String, additionalParameters: Array<FraudParameter>): Array<FraudParameter> {
        LogInstrumentation.d(TAG, "Creating Fraud Group, Transaction Id = $getFraudTransactionId")

        return arrayOf(FraudParameter("device_intelligence_info", mapOf("device_transaction_id" to getFraudTransactionId, "session_id" to sessionId)), *additionalParameters)
    }

    /**
     * Each value is in milliseconds since newInstance began, or 0 if that step was never reached.
     */
    data class DpayDeviceIdPerfMetric(var ready:Long = 0, var sent: Long = 0, var update:Long = 0): Serializable

    data class DpayLogMessage(var error:String? = null,
                              var deviceTid:String? = null,
                              var perfMs: DpayDeviceIdPerfMetric? = null,
                              var providedFields: List<String>? = null): Serializable

}
