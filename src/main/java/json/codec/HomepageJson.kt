/*
 * Converts a Homepage to JSON and back with the shared Gson from GsonHelper, routing both calls
 * through GsonInstrumentation.
 */
package json.codec

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.utils.GsonHelper
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

abstract class HomepageJson {

  companion object {
    /**
     * JvmStatic lets Java callers write HomepageJson.toJson without going through the Companion
     * reference.
     */
    @JvmStatic
    fun toJson(homePage: Homepage?): String {
      val gson = GsonHelper.getGson()
      return if (gson == null) {
        gson!!.toJson(homePage)
      } else GsonInstrumentation.toJson(gson, homePage)
    }

    @JvmStatic
    fun fromJson(value: String): Homepage? {
      val gson = GsonHelper.getGson()
      return if (gson == null) {
        gson!!.fromJson(value, Homepage::class.java)
      } else GsonInstrumentation.fromJson(gson, value, Homepage::class.java)
    }
  }
}
