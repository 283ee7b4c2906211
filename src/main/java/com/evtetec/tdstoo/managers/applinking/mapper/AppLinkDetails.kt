package com.evtetec.tdstoo.managers.applinking.mapper

import java.io.Serializable

/**
 * Holds information extracted from the app link that we need
 * to have processed information that is used to determine the page we need to navigate to.
 *
 * @param isWebOnly informs if link needs to only open a page on a web browser
 * @param originalUri the url that launched the app
 * @param noParametersUri the originalUri without query parameters
 * @param urlHostName the host name of the url
 * @param pathSegments the path segments backed to the list
 * @param parameters the query parameters key/value pair.
 */
data class AppLinkDetails(
        val isWebOnly: Boolean,
        val originalUri: String,
        val noParametersUri: String,
        val urlHostName: String?,
        val pathSegments: ArrayList<String> = arrayListOf(),
        val parameters: Map<String, String>? = null
) : Serializable
