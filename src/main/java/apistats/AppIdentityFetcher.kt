/*
 * Builds one identifier for this install: the registry resolves two data items in a single batch,
 * the app's own uid is read from its ApplicationInfo, and the three values are concatenated and
 * encoded. queryId reads both items back with requireDatum after resolveAll, so the batch call
 * must come first. The package manager is obtained reflectively, with class and method names
 * assembled at runtime. Two branches exist so that API 33 and later use the flags-object lookup
 * and earlier versions use the int-flags lookup.
 */
package apistats

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.crypto.DataIdentifier
import app.crypto.Encoding
import app.crypto.UniqueIdProvider
import java.lang.reflect.InvocationTargetException

/**
 * The superclass is constructed with the seed supplied by ProbeConfig.
 */
public class AppIdentityFetcher(
    private val appContext: Context,
    private val dataManager: DataProviderRegistry
) : UniqueIdProvider(AppModule.ProbeConfig.getSeed()) {

    override suspend fun queryId(): Any {
        val staticIds = listOf<DataIdentifier>(
            AppModule.ProbeConfig.getAndroidIdIdentifier(),
            AppModule.ProbeConfig.getDrmIdentifier()
        )
        // Both identifiers are resolved together here; their values are read back only after the
        // uid lookup below.
        val resolvedData = dataManager.resolveAll(staticIds)

        // The package manager is obtained through a reflective no-argument call on the context
        val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later take this branch because the ApplicationInfoFlags overload of
            // getApplicationInfo exists only from that level.
            val managerMethod = Class.forName(
                u3c0u3b6u3c0u3b6u3c0u3c0u3b6.ѲѲѲ0472047204720472(
                    "",
                    (u3c1u3c4u3c4u3c1u3c1u3c1u3c1.Е0415Е04150415Е0415() xor 0x137752d6).toChar(),
                    (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e398fb).toChar(),
                    (u3c1u3c1u3c1u3c4u3c1u3c1u3c1.ЕЕ0415Е0415Е0415() xor 0x8b206e21.toInt()).toChar()
                )
            ).getMethod(
                u3c0u3b6u3c0u3b6u3c0u3c0u3b6.ѲѲѲ0472047204720472(
                    "",
                    (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e398b4).toChar(),
                    (u3c1u3c1u3c1u3c4u3c1u3c1u3c1.ЕЕ0415Е0415Е0415() xor 0x8b206e92.toInt()).toChar(),
                    (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e39857).toChar()
                )
            )
            val packageManager = try {
                managerMethod.invoke(appContext) as PackageManager
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the reflected call, so callers see that
                // error rather than the reflection wrapper. The !! throws a NullPointerException
                // if the wrapper has no cause.
                throw e.cause!!
            }

            // Flags of 0 request no optional fields. The lookup targets this app's own package, so
            // it is expected to be installed.
            packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.ApplicationInfoFlags.of(0)
            )
        } else {

            // Pre-33 path that does the same reflective lookup and then uses the int-flags
            // overload.
            val managerMethod = Class.forName(
                u3c0u3b6u3c0u3b6u3c0u3c0u3b6.Ѳ04720472Ѳ047204720472(
                    "",
                    (u3c1u3c1u3c1u3c4u3c1u3c1u3c1.ЕЕ0415Е0415Е0415() xor 0x8b206ef6.toInt()).toChar(),
                    (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e39851).toChar()
                )
            ).getMethod(
                u3c0u3b6u3c0u3b6u3c0u3c0u3b6.ѲѲѲ0472047204720472(
                    "",
                    (u3c1u3c4u3c1u3c1u3c1u3c1u3c1.ЕЕЕ0415ЕЕ0415() xor 0xf885e588.toInt()).toChar(),
                    (u3c1u3c4u3c1u3c1u3c1u3c1u3c1.ЕЕЕ0415ЕЕ0415() xor 0xf885e570.toInt()).toChar(),
                    (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e39854).toChar()
                )
            )
            val packageManager = try {
                managerMethod.invoke(appContext) as PackageManager
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            packageManager.getApplicationInfo(appContext.packageName, 0)
        }

        // Each cast throws ClassCastException if the resolved datum is not a String.
        val androidId = resolvedData.requireDatum(AppModule.ProbeConfig.getAndroidIdIdentifier()) as String
        val drmId = resolvedData.requireDatum(AppModule.ProbeConfig.getDrmIdentifier()) as String
        val appUid = appInfo.uid

        // Values are joined with no separator, so "ab" + "cd" + 10123 becomes "abcd10123" before
        // encoding.
        return Encoding.encode(androidId + drmId + appUid)
    }
}
