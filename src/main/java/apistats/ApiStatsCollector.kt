/*
 * Records which API entry points have been hit and later reads those markers back as a list of
 * NameValuePair. Callers push marker strings through sendItem into one unbounded channel held by
 * the object, and launchCapture starts a coroutine that waits for the encrypted store to
 * initialise, then writes each new string into the store's API_STATS section. buildNameValuePairs
 * queries that same section for a fixed list of keys and wraps every hit, so a marker only appears
 * in its result if its exact string is one of those keys. The public stateValue, increment,
 * modulus and stateCheck fields feed arithmetic checks spread through the methods, and with their
 * starting values none of those checks alters anything.
 */
package apistats

import com.belnevio.sse.models.NameValuePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch
import app.crypto.EncryptedPrefs
import app.crypto.PrefsKeys

/**
 * A singleton, so the channel and the check fields are shared by every caller in the process.
 */
object ApiStatsCollector {

    // Opaque-predicate state; with the default values none of the checks below change it.
    @JvmField
    var stateValue: Int = 16

    /**
     * Added to stateValue in the checks; at 1, stateValue*(stateValue+increment) is a product of
     * two consecutive integers and therefore even.
     */
    @JvmField
    var increment: Int = 1

    /**
     * Divisor for the checks; at 2, the even products above leave remainder 0, e.g. 16*17=272 and
     * 272%2=0.
     */
    @JvmField
    var modulus: Int = 2

    /**
     * Expected remainder for the checks that compare against it rather than against 0; its
     * starting 0 matches the even products.
     */
    @JvmField
    var stateCheck: Int = 0

    /**
     * Runs once when the object is first touched, before getChannel or any other member reads the
     * fields.
     */
    init {
        // With defaults 2*(1+2)=6 and 6%2=0, so this branch is skipped.
        if (getDefaultTwo() * (increment + getDefaultTwo()) % modulus != 0) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        // (1+16)*16=272 and 272%2=0, which equals stateCheck 0, so stateValue stays 16.
        if ((increment + stateValue) * stateValue % modulus != stateCheck) {
            stateValue = 52
            stateCheck = 6
        }
    }

    /**
     * With an unlimited buffer, send never suspends, so producers are not held up while no capture
     * job is running; strings simply queue until one reads them.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    /**
     * Hands out the same channel instance on every call; the check leaves the state as it is at
     * defaults, since 16*17%2=0.
     */
    @JvmStatic
    fun getChannel(): Channel<String> {
        if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = 13
            stateCheck = getDefaultTwo()
        }
        return channel
    }

    /**
     * Reads a fixed sequence of keys from the API_STATS section and appends one pair per key that
     * has a stored value, in lookup order. Keys with no value (null) are skipped, so an empty
     * store yields an empty list. The interleaved checks never touch the list.
     */
    fun buildNameValuePairs(storage: EncryptedPrefs): List<NameValuePair> {
        val nameValuePairs = ArrayList<NameValuePair>()
        // For these single lookups the stored value, not the key, is wrapped; entries written by
        // launchCapture carry the item in both places, so the two agree for them.
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerGetUbaInstance")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerUnregister")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMmeControllerSendLogs")?.let { nameValuePairs.add(NameValuePair(it)) }
        // Same test as in init: 17*16%2=0 equals stateCheck 0, so nothing changes.
        if ((increment + stateValue) * stateValue % modulus != stateCheck) {
            stateValue = 60
            stateCheck = 24
        }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMmeControllerSendCustomLogs")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMmeControllerRequestListVersion")?.let { nameValuePairs.add(NameValuePair(it)) }
        // This check sits inside the let block, so it runs only when this key has a value; the
        // pair is added afterwards either way.
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMmeControllerRequestListUpdate")?.let { if ((increment + stateValue) * stateValue % modulus != stateCheck) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsSendLogsOverloads")?.let { if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = 17
            stateCheck = 48
        }
        // getOne() takes the place of increment here; both are 1 at defaults, giving 16*17%2=0.
        if (stateValue * (getOne() + stateValue) % modulus != 0) {
            stateValue = getDefaultTwo()
            stateCheck = 85
        }
        nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsSendLogsCustomOverloads")?.let { nameValuePairs.add(NameValuePair(it)) }
        // getTwo() takes the place of modulus; both are 2 at defaults.
        if (stateValue * (increment + stateValue) % getTwo() != 0) {
            stateValue = 8
            stateCheck = 71
        }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsrequestListUpdateOverloads")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsInitiateOverloads")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsgetRootDetectionState")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMmeControllerGetMalwareDetection")?.let { nameValuePairs.add(NameValuePair(it))
        if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = getDefaultTwo()
            stateCheck = 71
        } }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerwhiteBoxCreateItem")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerwhiteBoxReadItem")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerwhiteBoxUpdateItem")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerwhiteBoxDestroyItem")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsMMEControllerauthenticate")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "a_apiStatsInitiate")?.let { nameValuePairs.add(NameValuePair(it)) }
        // From here the keys use a colon-separated form instead of the a_apiStats prefix; a marker
        // is returned only if it was sent with exactly one of these spellings.
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:printDeviceDescription:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:init:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:Overloads:init:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:upgrade:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:Overloads:upgrade:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateRegistrationPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:Overloads:generateRegistrationPayload:")?.let { if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:getRootDetectionState:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:getMalwareDetectionState:")?.let { if (stateValue * (increment + stateValue) % getTwo() != 0) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:whiteBoxCreateItem:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MEManager:whiteBoxReadItem:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:whiteBoxUpdateItem:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:whiteBoxDestroyItem:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:authenticate:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:isBiometricsEnrolled:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:isRegistered:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateLogPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateCustomLogPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateListRequestPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateDeltaRequestPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        // Built from constants and fields only: 2*(1+2)%2=0, so this cannot fire while increment
        // and modulus keep their defaults.
        if (getDefaultTwo() * (increment + getDefaultTwo()) % modulus != 0) {
            stateValue = 54
            stateCheck = getDefaultTwo()
        }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:getListVersion:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:handlePayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:unRegister:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:controlDebug:")?.let { nameValuePairs.add(NameValuePair(it))
        if (getDefaultTwo() * (increment + getDefaultTwo()) % modulus != 0) {
            stateValue = getDefaultTwo()
            stateCheck = 47
        } }
        // (2+1)*2=6 and 6%2=0, equal to stateCheck 0 at defaults.
        if ((getDefaultTwo() + increment) * getDefaultTwo() % modulus != stateCheck) {
            stateValue = 81
            stateCheck = 22
        }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MMEController:getPendingMessagesFromServer:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateCustomerResponsePayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generateUpdateDeviceTokenPayload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:isDeviceTokenUpdated:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MMEController:sendCustomerResponse:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MME:generatePendingMessagesRequest:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MMEController:updateDeviceToken:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "screenStart:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "screenEnd:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "upload:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "dispatchEvents:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "randomLargeLong:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "getSessionId:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "setSessionId:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "getUbaSessionId:")?.let { nameValuePairs.add(NameValuePair(it)) }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MMEWrapper:start:")?.let { nameValuePairs.add(NameValuePair(it))
        if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = 96
            stateCheck = getDefaultTwo()
        }
        // (2+1)*2%2=0 with defaults, matching stateCheck 0.
        if ((getDefaultTwo() + getOne()) * getDefaultTwo() % modulus != stateCheck) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        if ((increment + stateValue) * stateValue % modulus != stateCheck) {
            stateValue = 53
            stateCheck = getDefaultTwo()
        } }
        storage.getDecryptedString(PrefsKeys.API_STATS, "MMEWrapper:sendDeviceData:")?.let { nameValuePairs.add(NameValuePair(it)) }
        if ((getDefaultTwo() + increment) * getDefaultTwo() % modulus != stateCheck) {
            stateValue = getDefaultTwo()
            stateCheck = getDefaultTwo()
        }
        // These keys are looked up in the listed order, so their pairs come after all the single
        // lookups above; the check inside the loop runs once per key.
        listOf(
            "MMESuspendable:init:",
            "MMESuspendable:upgrade:",
            "MMESuspendable:isRegistered:",
            "MMESuspendable:generateLogPayload:",
            "MMESuspendable:generateListRequestPayload:",
            "MMESuspendable:generateDeltaRequestPayload:",
            "MMESuspendable:getListVersion:",
            "MMESuspendable:handlePayload:",
            "MMESuspendable:unRegister:",
            "MMESuspendable:getRootDetectionState:",
            "MMESuspendable:getMalwareDetectionState:",
            "MMESuspendable:whiteBoxCreateItem:",
            "MMESuspendable:whiteBoxUpdateItem:",
            "MMESuspendable:whiteBoxReadItem:",
            "MMESuspendable:whiteBoxDestroyItem:",
            "MMESuspendable:authenticate:callback",
            "MMESuspendable:authenticate:sequential",
            "MMESuspendable:isBiometricsEnrolled:",
            "MMESuspendable:generateRegistrationPayload:",
            "MMESuspendable:generateCustomerResponsePayload:",
            "MMESuspendable:generatePendingMessagesRequest:",
            "MMESuspendable:generateUpdateDeviceTokenPayload:",
            "MMESuspendable:isDeviceTokenUpdated:",
        )
            .forEach { key ->
                // The key itself is reported once a value is stored for it.
                storage.getDecryptedString(PrefsKeys.API_STATS, key)?.let { nameValuePairs.add(NameValuePair(key)) }
                // Constant-only test: (2+1)*2%2=0, matching stateCheck 0 at defaults.
                if ((getDefaultTwo() + increment) * getDefaultTwo() % modulus != stateCheck) {
                    stateValue = getDefaultTwo()
                    stateCheck = getDefaultTwo()
                }
            }
        // A new ArrayList is built on each call, so callers may change it without affecting later
        // calls.
        return nameValuePairs
    }

    /**
     * Queues the string for the capture job; with the unlimited buffer this returns without
     * waiting for the write to the store.
     */
    suspend fun sendItem(item: String) =
        channel.send(item)

    /**
     * Constant used as the divisor in some checks.
     */
    @JvmStatic
    fun getTwo(): Int { return 2 }

    /**
     * Constant read by the checks in place of a field, so those terms stay fixed even if the
     * public fields are reassigned.
     */
    @JvmStatic
    fun getDefaultTwo() = 2

    /**
     * Constant used in place of increment in one check.
     */
    @JvmStatic
    fun getOne() = 1

    /**
     * Starts a coroutine in the given scope that drains the channel into the store and returns its
     * Job. The loop ends only when the channel is closed or cancelled, or when the job or its
     * scope is cancelled.
     */
    fun launchCapture(
        scope: CoroutineScope,
        storage: EncryptedPrefs
    ): Job {
        // At defaults 16*17%2=0, so neither branch runs; the nested test is reached only after
        // stateValue has been set to 77.
        if (stateValue * (increment + stateValue) % modulus != 0) {
            stateValue = 77
            stateCheck = getDefaultTwo()
            if (stateValue * (increment + stateValue) % modulus != 0) {
                stateValue = getDefaultTwo()
                stateCheck = 48
            }
        }
        return scope.launch {
            // the store's keys are made by its init job; an item written before them would be lost
            storage.ensureInit()
            // Local to this job: a string is written at most once per job, and a new launchCapture
            // starts with an empty set, so it writes repeats again.
            val seen = mutableSetOf<String>()

            // Strings sent before the job started are buffered and handled here in arrival order.
            // consume cancels the shared channel when this block ends for any reason, so after the
            // job finishes later sendItem calls fail and another launchCapture would find the
            // channel cancelled.
            getChannel().consume {
                for (item in this) {
                    // Skips strings this job has already written; e.g. three sends of "MME:init:"
                    // cause one store write.
                    if (!seen.contains(item)) {
                        try {
                            storage.putEncrypted(PrefsKeys.API_STATS, item, item)
                            // Added only after the write succeeds, so a string whose write threw
                            // is tried again if it is sent again.
                            seen.add(item)
                        } catch (e: Throwable) {
                            // The failure is logged and the loop continues with the next string
                            // instead of ending the job.
                            SdkLog.log("ApiStats could not be captured", e)
                        }
                    }
                }
            }
        }
    }
}
