/*
 * Keeps a local copy of the assets listed in the remote configuration, stored under an "assets"
 * folder in the app's files directory, then chooses the startup animation from those files.
 * updateAssets starts the work on a background coroutine. It downloads each supported asset that
 * is not yet on disk and unpacks zipped ones into a file named by the asset id. It then deletes
 * any file whose name is not a current asset id. Last, it stores the resolved startup asset path,
 * but only if that file passes the marker check.
 */
package com.evtetec.tdstoo.managers.assets

import android.content.Context
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.ConfigAsset
import com.evtetec.tdstoo.network.models.SchedulableAssetKind
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import java.io.File
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import app.content.ImageFormat
import app.content.ScheduledAssetResolver
import app.splash.lottie.LottieMarkerValidator

class ConfigAssetManager @Inject constructor(
    okHttpClientFactory: OkHttpClientFactory,
    private val remoteConfiguration: RemoteConfigurationCache,
    private val userSettingsStore: UserSettingsStore,
    private val isValidStartupFile: LottieMarkerValidator,
    private val getScheduledAssetPath: ScheduledAssetResolver,
    private val context: Context
) {

    private val okHttpClient = okHttpClientFactory.getOkHttpClient()

    private suspend fun downloadAsset(asset: ConfigAsset) = withContext(Dispatchers.IO) {
        // Only the exact lowercase "png" type uses imageUrl; every other type uses contentUrl.
        val url = if (asset.fileType == "png") asset.imageUrl else asset.contentUrl
        // An asset without an id yields null, so nothing is fetched.
        asset.assetId?.let { assetId ->
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                return@withContext response.body?.let { body ->
                    val fileName = if(isZippedAsset(asset.fileType)) "$assetId.zip" else assetId
                    try {
                        body.byteStream().use { inputStream ->
                            val file = File(getOrCreatePath(), fileName)
                            file.outputStream().use { fileOut ->
                                inputStream.copyTo(fileOut)
                            }
                        }
                    } catch (e: Exception) {
                        // A partial file is removed so shouldDownloadAsset does not treat it as
                        // already present on the next run.
                        File(getOrCreatePath(), fileName).delete()
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private suspend fun downloadAssets() = withContext(Dispatchers.IO) {
        remoteConfiguration.configAssets()?.filter { asset -> !unsupportedFileType(asset.fileType) }?.let { assets ->
            assets.forEach { asset ->
                asset.assetId?.also { assetId ->
                    if(shouldDownloadAsset(assetId)) {
                        // A failed download is swallowed so the remaining assets still run.
                        // unzipAsset is still called, but it does nothing when no archive exists.
                        try { downloadAsset(asset) } catch (e: Exception) { e.printStackTrace() }
                        if(isZippedAsset(asset.fileType))
                            unzipAsset(assetId)
                    }
                }
            }
            // Runs after the loop. Stray archives are also cleared: for an asset "a1" whose
            // extraction failed, "a1.zip" is not in the id list, so it is deleted.
            removeOutdatedAssets(assets.mapNotNull { it.assetId })
        }
    }

    /**
     * Copies one archive entry to a file named outputName. On failure it deletes the partial
     * output and rethrows, so unzipAsset keeps the archive.
     */
    private suspend fun extractEntry(zipFile: ZipFile, zipEntry: ZipEntry, outputName: String) = withContext(Dispatchers.IO) {
        val output = File(getOrCreatePath(), outputName)
        try {
            zipFile.getInputStream(zipEntry).use { input ->
                output.outputStream().use { out ->
                    input.copyTo(out)
                }
            }
        }catch(ex: Exception) {
            ex.printStackTrace()
            output.delete()
            throw ex
        }
    }

    //region   Utils
    private fun getOrCreatePath(): File {
        val folder = File(context.filesDir, "assets/")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * This is a case-sensitive match against "lottie_zip", so "LOTTIE_ZIP" itself does not count
     * as zipped.
     */
    private fun isZippedAsset(fileType: String?): Boolean = fileType == "LOTTIE_ZIP".lowercase(Locale.ROOT)

    private suspend fun removeOutdatedAssets(updatedAssets: List<String>) {
        withContext(Dispatchers.IO) {
            val folder = File(context.filesDir, "assets/")
            if (folder.exists()) {
                // If folder.list() returns null, nothing is deleted.
                folder.list()?.filter { !updatedAssets.contains(it) }?.forEach { fileName ->
                    File(folder, fileName).delete()
                }
            }
        }
    }

    private fun shouldDownloadAsset(assetId: String): Boolean {
        // Only the bare id name is checked, so an unpacked zip asset, saved under its id, is not
        // downloaded again.
        val file = File(getOrCreatePath(), assetId)
        return !file.exists()
    }

    /**
     * Null types are rejected. Other types are kept only if they match an ImageFormat constant
     * name, ignoring case.
     */
    private fun unsupportedFileType(fileType: String?): Boolean {
        if(fileType == null)
            return true
        for (value in ImageFormat.values()) {
            if(value.name.equals(fileType, ignoreCase = true))
                return false
        }
        return true
    }

    private suspend fun unzipAsset(assetId: String) {
        withContext(Dispatchers.IO) {
            val zipFile = File(context.filesDir, "assets//$assetId.zip")
            try {
                if (zipFile.exists()) {
                    // Only the first entry is extracted; any further entries are ignored.
                    ZipFile(zipFile).use { zip ->
                        // The archive is only removed once its first entry has been extracted
                        zip.entries().asSequence().firstOrNull()?.let { protoEntry ->
                            extractEntry(zip, protoEntry, assetId)
                            zipFile.delete()
                        }
                    }
                }
            } catch (ex: Exception) {
                // If opening the archive or extracting fails, the error is swallowed and the
                // archive is left for removeOutdatedAssets.
                ex.printStackTrace()
            }
        }
    }

    private fun updateStartupAssetPath() {
        val assetPath = getScheduledAssetPath.findAssetPath(SchedulableAssetKind.startupAnimation)
        // A path that fails the marker check stores null, which clears any earlier startup path.
        userSettingsStore.setStartupAssetPath(assetPath?.takeIf { isValidStartupFile.hasRequiredMarkers(it) })
    }

    fun updateAssets() {
        // This is a fire-and-forget launch. The startup path is updated only after all downloads
        // finish, so the resolver sees the new files.
        GlobalScope.launch(Dispatchers.IO) {
            downloadAssets()
            updateStartupAssetPath()
        }
    }
}
