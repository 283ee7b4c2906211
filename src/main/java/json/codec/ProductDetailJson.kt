/*
 * Converts an OcApiProductDetail to JSON and back with the shared Gson from GsonHelper, routing
 * both calls through GsonInstrumentation.
 */
package json.codec

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.utils.GsonHelper
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

abstract class ProductDetailJson {

  companion object {
    /**
     * JvmStatic exposes both methods to Java as static calls on ProductDetailJson, with no
     * Companion reference needed.
     */
    @JvmStatic
    fun toJson(productDetail: OcApiProductDetail?): String {
      val gson = GsonHelper.getGson()
      return if (gson == null) {
        gson!!.toJson(productDetail)
      } else GsonInstrumentation.toJson(gson, productDetail)
    }

    @JvmStatic
    fun fromJson(value: String): OcApiProductDetail? {
      val gson = GsonHelper.getGson()
      return if (gson == null) {
        gson!!.fromJson(value, OcApiProductDetail::class.java)
      } else GsonInstrumentation.fromJson(gson, value, OcApiProductDetail::class.java)
    }
  }
}
