/*
 * Three vote states, each read and written by Gson as a lowercase string.
 */
package com.evtetec.tdstoo.network.models

import com.google.gson.annotations.SerializedName

enum class Vote {
  @SerializedName("positive")
  Positive,

  @SerializedName("negative")
  Negative,

  @SerializedName("none")
  None,
}
