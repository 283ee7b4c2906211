/*
 * GIF placement options, which Moshi reads from top, center or bottom.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json

enum class GifPosition {
  @Json(name = "top")
  TOP,
  @Json(name = "center")
  CENTER,
  @Json(name = "bottom")
  BOTTOM
}
