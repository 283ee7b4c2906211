package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * How a card text is styled: plain, highlighted as important (alert color) or marked as verified.
 */
enum class TextStyle {
    @JsonProperty("default")
    DEFAULT,

    @JsonProperty("important")
    IMPORTANT,

    @JsonProperty("verified")
    VERIFIED
}
