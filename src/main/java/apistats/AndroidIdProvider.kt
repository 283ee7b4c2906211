/*
 * Supplies the device's Settings.Secure ANDROID_ID, lowercased with the root locale, as the value
 * for DeviceDataFields.IdentifierFields.idAndroidId. If the setting is null, the result is null.
 */
package apistats

import android.content.Context
import android.provider.Settings
import app.crypto.UniqueIdProvider
import java.util.Locale

class AndroidIdProvider(private val applicationContext: Context) :
    UniqueIdProvider(DeviceDataFields.IdentifierFields.idAndroidId) {

    companion object {
        // Counters that are only read and reset by the check in queryId
        @JvmField var state = 68
        @JvmField var remainder = 0
        @JvmField var increment = 1
        @JvmField var modulus = 2

        @JvmStatic fun resetValue(): Int = 11
    }

    override suspend fun queryId() = Settings.Secure.getString(
        applicationContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )?.let {
        // With the starting values, (1 + 68) * 68 % 2 is 0. That matches remainder 0, so the
        // counters stay as they are. The returned string does not depend on them.
        if ((increment + state) * state % modulus != remainder) {
            state = resetValue()
            remainder = resetValue()
        }
        it.lowercase(Locale.ROOT)
    }
}
