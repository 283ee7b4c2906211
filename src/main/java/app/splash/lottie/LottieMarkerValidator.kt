package app.splash.lottie

import com.evtetec.tdstoo.model.splash.LottieJson
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject

/**
 * Lightweight validator for required Lottie markers.
 * Reads an asset file (via local filesystem path), parses JSON, and
 * verifies presence of markers: intro, loop, outro.
 */
class LottieMarkerValidator @Inject constructor(
    private val moshi: Moshi
) {
    fun hasRequiredMarkers(assetPath: String): Boolean {
        return try {
            val text = File(assetPath).readText()
            val adapter = moshi.adapter(LottieJson::class.java)
            val lottie = adapter.fromJson(text) ?: return false
            // A null markers list gives an empty set, and duplicate comments collapse, so only
            // presence matters.
            val comments = lottie.markers?.map { it.cm }?.toSet().orEmpty()
            comments.containsAll(setOf("intro", "loop", "outro"))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
