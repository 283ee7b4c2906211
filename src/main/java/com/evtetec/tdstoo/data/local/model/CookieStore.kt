/*
 * Serializable holder for a string-keyed HashMap of QueueItCookie values.
 */
package com.evtetec.tdstoo.data.local.model

import java.io.Serializable
import java.util.HashMap

class CookieStore(
    val cookieSet: HashMap<String, QueueItCookie>
): Serializable
