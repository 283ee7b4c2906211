package apistats

import com.google.gson.reflect.TypeToken
import com.belnevio.sse.models.Payload
import app.crypto.PrefsKeys
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope

// Suspend block: drops the signature requests whose logs are disabled in the stored settings,
// requests the payload for the rest and returns it as UTF-8 encoded JSON
internal class DisabledLogsPayloadCoroutine(private val list: List<String>, private val repo: LogRepository, private val sigName: String) {

    suspend fun runSuspend(scope: CoroutineScope): ByteArray {
        // Work on a copy so the removals never touch the caller's list.
        val filtered = list.toMutableList()
        val raw = repo.storage.getDecryptedString(PrefsKeys.SETTINGS_STORE, "disabledLogs")
        // With no stored setting, every request in the list is sent.
        if (raw != null) {
            val type: Type = object : TypeToken<List<String>>() {}.type
            val disabled = repo.serializer.fromJsonString<List<String>>(raw, type) ?: emptyList()
            if (disabled.contains("root_check_logs")) {
                // remove drops only the first match, so a duplicate entry would still be sent.
                filtered.remove("ROOT_SIG")
            }
            if (disabled.contains("malware_info_logs")) {
                filtered.remove("MW_SIG")
            }
        }
        // The core hands back the request body itself (this tree's LogUploader builds no Payload envelope).
        return repo.core.sendSigFileRequests(filtered, sigName)
    }
}
