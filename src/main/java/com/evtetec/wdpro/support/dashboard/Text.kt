/*
 * Holds one piece of display text read from JSON by Jackson, with an optional accessibility text
 * that the dashboard holder prefers for content descriptions, a style defaulting to DEFAULT, and
 * colours.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class Text @JsonCreator constructor(
    @JsonProperty("text") val text: String,
    @JsonProperty("accessibilityText") val accessibilityText: String? = null,
    @JsonProperty("textStyle") val textStyle: TextStyle? = TextStyle.DEFAULT,
    @Deprecated("use [Text.textColor] field")
    @JsonProperty("textColorHex") val textColorHex: String? = null,
    @JsonProperty("backgroundColor") val backgroundColor: ColorUI? = null,
    @JsonProperty("textColor") val textColor: ColorUI? = null
): Serializable
