/*
 * Gson model that maps the HasErrors key to the hasErrors flag.
 */
package com.evtetec.tdstoo.network.models

import com.google.gson.annotations.SerializedName

data class FeedbackResponse(
  @SerializedName("HasErrors")
  val hasErrors: Boolean = false
)
