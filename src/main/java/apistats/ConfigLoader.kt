package apistats

import android.content.Context
import java.io.IOException
import java.util.Properties

/**
 * Loads the SDK's settings from the app's assets file inmobile.properties once; an app without
 * the file gets empty settings.
 */
object ConfigLoader {
    private const val FILE = "inmobile.properties"

    @Volatile private var properties: Properties? = null

    @JvmStatic
    fun loadConfig(context: Context): Properties {
        properties?.let { return it }
        val loaded = Properties()
        try {
            context.assets.open(FILE).use { loaded.load(it) }
        } catch (e: IOException) {
            SdkLog.logMessage("No $FILE in the app's assets")
        }
        properties = loaded
        return loaded
    }
}
