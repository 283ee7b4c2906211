// Stand-ins for the device-intelligence SDK's scoring-log models (com.belnevio; a device SDK Maven
// Central does not serve): plain data holders for the log MlScoringLogger builds.
package com.belnevio

data class MLScoringLog(val type: String, val mlScoring: MLScoring)

data class MLScoring(val results: List<MLScoringResults>)

data class MLScoringResults(
    val lastUpdated: String,
    val predictionName: String,
    val predictionValue: Int,
    val modelId: Int,
    val modelVersion: String,
    val eventType: String,
    val error: String?
)
