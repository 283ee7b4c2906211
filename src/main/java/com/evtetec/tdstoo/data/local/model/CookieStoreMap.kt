/*
 * Serializable map from string keys to CookieStore groups, empty by default.
 */
package com.evtetec.tdstoo.data.local.model

import java.io.Serializable

class CookieStoreMap(val cookieItems: MutableMap<String, CookieStore> = mutableMapOf()) : Serializable {}
