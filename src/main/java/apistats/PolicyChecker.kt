/*
 * Gates access to a named file on a set of device policies and records the outcome in an encrypted
 * store. evaluatePolicies builds a hashed filename from the policy values, runs checkPolicy for
 * each distinct policy on IO coroutines, and waits for all of them. Any failing check logs a
 * "disallowed" entry and throws, which cancels the sibling checks and skips the final logging. If
 * every check passes, the caller's access status is recorded. logPolicyAccess keeps one JSON list
 * of entries per filename and policy-list pair.
 */
package apistats

import android.Manifest
import app.crypto.HashUtil
import app.crypto.PrefsKeys
import com.google.gson.reflect.TypeToken
import com.belnevio.InMobileFailedException
import com.belnevio.MMEUtilities
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.models.WhiteBoxPolicyLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal object PolicyChecker {

    // Throws InMobileFailedException (after logging a "disallowed" entry) when the device violates the policy.
    private suspend fun checkPolicy(policy: WhiteboxPolicy?, filename: String, listOfPolicies: List<String>) {
        // Each branch returns normally when its condition holds. A null policy, or any value
        // without a branch, passes without checks.
        when (policy) {
            WhiteboxPolicy.GPS -> {
                // Missing fine-location permission or GPS being off both fail the policy. The
                // permission is tested first, so the GPS state is only queried when the permission
                // is granted.
                if (!MMEUtilities.isPermissionEnabled(SdkCore.getInstance().getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !MMEUtilities.isGPSEnabled(SdkCore.getInstance().getAppContext())) {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("GPS_DISABLED", "GPS permission is disabled")
                }
            }

            WhiteboxPolicy.WIFI -> {
                if (!MMEUtilities.isWifiEnabled(SdkCore.getInstance().getAppContext())) {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("WIFI_DISABLED", "Wifi permission is disabled")
                }
            }

            WhiteboxPolicy.ROOT -> {

                // ROOT and ROOT_HIDDEN read the same root status and fail on the same two values.
                // They differ only in the isDevelopmentEnv flag passed to refreshAsync.
                val rootLog = SdkCore.getInstance().getConfigService().refreshAsync(isDevelopmentEnv = false)

                val result = rootLog.rootStatus
                if ((result == "DEVICE_ROOTED") ||
                    (result == "DEVICE_ROOTED_WITH_CLOAK")) {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("DEVICE_ROOTED", "Device is rooted")
                }
            }

            WhiteboxPolicy.ROOT_HIDDEN -> {
                val rootLog = SdkCore.getInstance().getConfigService().refreshAsync(isDevelopmentEnv = true)

                val result = rootLog.rootStatus
                if ((result == "DEVICE_ROOTED") ||
                    (result == "DEVICE_ROOTED_WITH_CLOAK")) {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("DEVICE_ROOTED", "Device is rooted")
                }
            }

            WhiteboxPolicy.ROOTCLOAK -> {

                val rootLog = SdkCore.getInstance().getConfigService().refreshAsync(isDevelopmentEnv = false)

                val result = rootLog.rootStatus
                // A plain "DEVICE_ROOTED" result does not fail this policy. Only a detected
                // cloaker, alone or together with root, does.
                if ((result == "ROOT_CLOAKER_DETECTED") ||
                    (result == "DEVICE_ROOTED_WITH_CLOAK")) {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("ROOT_CLOAKER_DETECTED", "Device root is cloaked")
                }

            }


            WhiteboxPolicy.MALWARE -> {
                val malwareLog = SdkCore.getInstance().getConfigService().fetchMalwareLog()
                if (malwareLog.malwareStatus == "MALWARE_FOUND") {
                    logPolicyAccess(filename, "disallowed", listOfPolicies)
                    throw InMobileFailedException("MALWARE_FOUND", "Malware found on the device")
                }
            }

            else -> {
            }
        }
    }

    // Stores or updates the access status of this file and policy set under WHITE_BOX_POLICY.
    private fun logPolicyAccess(filename: String, accessStatus: String, listOfPolicies: List<String>) {
        val policyLog = WhiteBoxPolicyLog(filename, accessStatus, listOfPolicies)
        // Gson needs this runtime type to deserialize the stored JSON back into a list of
        // WhiteBoxPolicyLog.
        val storageType = object : TypeToken<MutableList<WhiteBoxPolicyLog?>?>() {}.type
        // The first write creates the store key holding a one-element list. Later writes decode,
        // edit and re-encode the whole list.
        if (!SdkCore.getInstance().getDataStore().containsKey(PrefsKeys.POLICY_STORE, "WHITE_BOX_POLICY")) {
            val logString = SdkCore.getInstance().getLogger().toJsonString(mutableListOf(policyLog))
            SdkCore.getInstance().getDataStore().putEncrypted(PrefsKeys.POLICY_STORE, "WHITE_BOX_POLICY", logString)
        } else {
            val list = SdkCore.getInstance().getDataStore().getDecryptedString(PrefsKeys.POLICY_STORE, "WHITE_BOX_POLICY")
            // The key was just found, so a null decrypted value throws at the !! operator.
            val policyLogList = SdkCore.getInstance().getLogger().fromJsonString<List<WhiteBoxPolicyLog>>(list!!, storageType) as List<WhiteBoxPolicyLog>
            val mutablePolicyLogList = policyLogList.toMutableList()
            var found = false
            // Entries match on filename and an equal policy list, including order. A matching
            // "removed" entry is dropped instead of updated. The status of any other match is
            // changed in place, and this is visible in the copied list because it holds the same
            // objects.
            for (existingLog in policyLogList) {
                if (existingLog.filename == filename && existingLog.policies == listOfPolicies) {
                    if (existingLog.accessStatus == "removed") {
                        mutablePolicyLogList.remove(existingLog)
                    } else {
                        existingLog.accessStatus = accessStatus
                    }
                    found = true
                }
            }
            // A new entry is appended only when nothing matched. A dropped "removed" entry counts
            // as matched, so it is not replaced.
            if (!found) {
                mutablePolicyLogList.add(policyLog)
            }
            val logString = SdkCore.getInstance().getLogger().toJsonString(mutablePolicyLogList)
            SdkCore.getInstance().getDataStore().putEncrypted(PrefsKeys.POLICY_STORE, "WHITE_BOX_POLICY", logString)

        }
    }

    // Checks every distinct policy in parallel and returns the filename suffixed with a hash of the policy values.
    suspend fun evaluatePolicies(filename: String, accessStatus: String,
                                 listOfPolicies: Array<WhiteboxPolicy?>?): String {
        // Null or empty input skips all checks and logging, and the filename comes back without a
        // suffix.
        if (listOfPolicies.isNullOrEmpty()) return filename

        var key = ""
        val listOfPoliciesString = mutableListOf<String>()

        // Nulls add an empty string to both the key and the list. For example, [GPS, null, GPS]
        // gives key = GPS.value + GPS.value and a three-entry list containing "".
        for (policy in listOfPolicies) {
            key += policy?.value ?: ""
            listOfPoliciesString += policy?.value ?: ""
        }

        val calculatedkey = HashUtil.hash(key)
        val processedFilename = "$filename$calculatedkey"

        // distinct() removes repeats, so [GPS, null, GPS] launches two checks. coroutineScope does
        // not return until every job finishes. The first exception cancels the rest and propagates
        // out of this function.
        coroutineScope {
            val jobs = listOfPolicies.distinct().map { policy ->
                launch(Dispatchers.IO) {
                    checkPolicy(policy, filename, listOfPoliciesString)
                }
            }
            jobs.joinAll()
        }
        // This line is reached only when every check passed. The list has one entry per input
        // element.
        if (listOfPoliciesString.isNotEmpty()) {
            logPolicyAccess(filename, accessStatus, listOfPoliciesString)
        }
        return processedFilename
    }
}
