package com.evtetec.tdstoo.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class that lists the config for a recommender.
 * @property [context] The context of the recommender.
 * @property [name] The name of the recommender.
 * @property [description] The description of the recommender.
 * @property [recommendationType] The recommendation type of the recommender.
 * @property [recommendationTitle] The recommendation title of the recommender.
 */
@JsonClass(generateAdapter = true)
data class RecommenderConfig (
    @Json(name = "context")
    val context: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "recommenderType")
    val recommendationType: String = "",

    @Json(name = "recommenderModuleTitle")
    val recommendationTitle: String = ""
)
