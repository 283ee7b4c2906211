/*
 * Lists the map deep links, each built by child from the file-private ROOT and its own segment;
 * the companion ID names a key string.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "map"

enum class DeeplinkMap
(link: String) : DeepLink {

    AUDIO_TOURS(child(ROOT, "audiotours")),
    RECOMMENDER(child(ROOT, "recommender")),
    EXTENDED_CATEGORIES(child(ROOT, "extended-categories"));

    override val link = link

    companion object {

        const val ID = "id"
    }
}
