/*
 * Pairs required title and value Text fields, created from matching JSON keys by Jackson.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Section @JsonCreator constructor(
        @param:JsonProperty("title") val title: Text,
        @param:JsonProperty("value") val value: Text
)
