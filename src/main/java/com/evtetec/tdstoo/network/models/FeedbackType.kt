/*
 * Feedback kinds, which Gson writes as lowercase helpfulness or inappropriate.
 */
package com.evtetec.tdstoo.network.models

import com.google.gson.annotations.SerializedName

enum class FeedbackType {
  @SerializedName("helpfulness")
  Helpfulness,
  @SerializedName("inappropriate")
  Inappropriate
}
