/*
 * Resolves an asset id to a file under the app's internal assets directory. It returns the path
 * only when the file exists and its content passes a check chosen by format. PNG and GIF are
 * checked against stored leading-byte arrays, and LOTTIE_ZIP by parsing the file as JSON. Any read
 * or parse error is printed and treated as a mismatch.
 */
package app.content

import android.content.Context
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import org.json.JSONObject

class AssetPathResolver @Inject constructor(private val context: Context) {

    /**
     * Accepts the file if its first six bytes equal either stored header array. A file shorter
     * than six bytes leaves zero bytes at the end of the buffer.
     */
    private fun isGifHeader(file: File): Boolean {
        val gifHeader87a = byteArrayOf()
        val gifHeader89a = byteArrayOf()
        return try {
            FileInputStream(file).use { fis ->
                val header = ByteArray(6)
                fis.read(header)
                header.contentEquals(gifHeader87a) || header.contentEquals(gifHeader89a)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the whole file into memory as text. It passes only if JSONObject accepts the text as
     * one top-level object.
     */
    private fun isValidJson(file: File): Boolean {
        return try {
            val jsonString = file.readText()
            JSONObject(jsonString)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Uses an eight-byte buffer compared against a single stored header.
     */
    private fun isPngHeader(file: File): Boolean {
        val pngHeader = byteArrayOf()
        try {
            FileInputStream(file).use { fis ->
                val header = ByteArray(8)
                fis.read(header, 0, header.size)
                return header.contentEquals(pngHeader)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun matchesFileType(file: File, fileType: ImageFormat): Boolean {
        return when (fileType) {
            ImageFormat.PNG -> isPngHeader(file)
            ImageFormat.GIF -> isGifHeader(file)
            ImageFormat.LOTTIE_ZIP -> isValidJson(file)
        }
    }

    /**
     * Null or empty ids return null without touching disk.
     */
    fun resolveAssetPath(assetPath: String?, fileType: ImageFormat): String? {
        if (assetPath.isNullOrEmpty()) {
            return null
        }
        val file = File(context!!.filesDir, "assets//$assetPath")
        if (file.exists() && matchesFileType(file, fileType)) {
            return file.path
        }
        return null
    }
}
