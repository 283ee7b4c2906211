/*
 * Builds a fixed user agent string once, such as "RetailApp/13.5.0 (Android <release>;
 * Build/411)", and returns that same text on every call.
 */
package app.useragent

import android.os.Build

internal object UserAgent {

  private val userAgentBuilder = StringBuilder()
      .append("RetailApp")
      .append("/")
      .append("13.5.0")
      .append(" (")
      .append("Android ")
      .append(Build.VERSION.RELEASE)
      .append(";")
      .append(" Build/")
      .append(411)
      .append(")")

  fun getUserAgent(): String = userAgentBuilder.toString()

}
