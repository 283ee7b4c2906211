/*
 * Reads the bundled raw JSON resource in full and parses it into AlternateIcons with a Moshi
 * adapter built on each call.
 */
package app.icons

import android.content.Context
import app.resources.MediaRes
import com.evtetec.tdstoo.model.appicons.AlternateIcons
import com.squareup.moshi.Moshi
import java.io.InputStreamReader
import javax.inject.Inject

class AlternateIconsLoader @Inject constructor(private val moshi: Moshi, private val context: Context) {

    fun loadAlternateIcons(): AlternateIcons? {
        val adapter = moshi.adapter(AlternateIcons::class.java)
        val reader = InputStreamReader(context.resources.openRawResource(MediaRes.alternate_icons))
        val text = reader.readText()
        reader.close()
        // Moshi returns null when the text is a JSON null, while malformed JSON throws instead of
        // returning null.
        return adapter.fromJson(text)
    }
}
