/*
 * Holds a label's type and text, which Gson reads from label_type and label_text; both default to
 * empty.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InformationBadge(
  @SerializedName("label_type")
  val labelType: String = "",
  @SerializedName("label_text")
  val labelText: String = ""
) : Serializable
