package com.evtetec.tdstoo.data.local.model

import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization writes every entry, so CaldaTraCookie values must be Serializable too.
 */
class CookieStore(
    val cookieSet: HashMap<String, CaldaTraCookie>
): Serializable
