package com.evtetec.wdpro.commons.deeplink

object DeepLinkConstants {
    const val MAIN_THREAD_HANDLER = "MainThreadHandler"
    const val WEB_LINK = "web_link"
    const val DINING_AUTHORITY = "dining"
    const val DINING_PATH_ORDER_FOOD = "Restaurant_List"
    const val DEBUG_MENU = "debugmenu"
}

/**
 * Joins with exactly one slash: child("system", "appsettings") gives "system/appsettings".
 */
fun child(root: String, link: String) = "$root/$link"

/**
 * Same join as [child], called on the root: "eservices".child("my_resort") gives "eservices/my_resort".
 */
@JvmName("childOfRoot")
fun String.child(link: String) = child(this, link)
