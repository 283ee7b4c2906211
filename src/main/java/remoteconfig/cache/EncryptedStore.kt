/*
 * Opens an encrypted SharedPreferences file whose key names are encrypted with AES-256-SIV and
 * whose values are encrypted with AES-256-GCM, under a master key built with the AES-256-GCM
 * scheme; prefs is the handle that callers read and write through.
 */
package remoteconfig.cache

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import javax.inject.Inject

//Wrapper class to be used to create an EncryptedSharedPrefs instance
class EncryptedStore @Inject constructor(private val context: Context) {
    /**
     * Built during construction, so key setup and opening the file both run when the store is
     * injected.
     */
    val prefs = createPrefs()

    private fun createPrefs(): SharedPreferences {
        val mainKey = MasterKey.Builder(context, "_androidx_security_master_key_")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            "shop_disney_local_store_encrypted",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
