package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One row of the hub's menu: its icon and the action the row runs.
 */
data class HubMenuItem @JsonCreator constructor(
    @JsonProperty("icon") val icon: ImageDefinition = ImageDefinition(),
    @JsonProperty("moduleCta") val moduleCta: CTA
) : Serializable
