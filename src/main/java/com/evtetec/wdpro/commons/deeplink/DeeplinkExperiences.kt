/*
 * Holds the experiences deep link, built by passing the file-private ROOT and a segment to child.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "experiences"

enum class DeeplinkExperiences(link: String) : DeepLink {

    EXPERIENCES_VOTING(child(ROOT, "voting"));

    override val link = link

    companion object {

    }
}
