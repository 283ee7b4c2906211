package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.aligator.NavigationEntry
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/**
 * A class representing actions that a dashboard item can perform when clicked.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type")
/**
 * The "type" property in the JSON picks the subclass by these names, for example "deeplink" reads
 * a DeepLink. A subclass with no entry in this list cannot be chosen by name, so adding a new
 * JSON-backed action means registering it here as well.
 */
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = Action.DeepLink::class, name = "deeplink"),
    JsonSubTypes.Type(value = Action.AnalyticsAction::class, name = "analyticsAction"),
    JsonSubTypes.Type(value = Action.ExternalIntent::class, name = "externalIntent"),
    JsonSubTypes.Type(value = Action.MethodCall::class, name = "methodCall")
])
/**
 * Because the class is sealed, every subclass lives in this file, and a when over Action that
 * lists all cases without an else must gain a branch whenever one is added. All subclasses inherit
 * Serializable, so their fields are expected to be serializable too.
 */
sealed class Action : Serializable {

    /**
     * This kind of action will trigger a deep link with [url] and [content] arguments
     * taken from the JSON/parameters.
     *
     * @param url the url that is going to be loaded
     * @param content the content string that is going to be passed, optional
     * @param loginRequired whether the loaded url requires login, optional
     */
    data class DeepLink @JsonCreator constructor(
        @JsonProperty("url") val url: String,
        @JsonProperty("content") val content: String? = null,
        @JsonProperty("loginRequired") val loginRequired: Boolean? = null
    ) : Action()

    /**
     * This kind of action is when a given dashboard item state results in analytics that are treated
     * in a custom way by the application code.
     *
     * @param dummy wrapper type requires at least one parameter to compile for multiple actions
     */
    data class AnalyticsAction @JsonCreator constructor(
        @JsonProperty("dummy") val dummy: Boolean = false
    ) : Action()

    /**
     * This action is to indicate the [ActionHandler] to execute a external intent based on a known package name.
     *
     * @param packageName the package name of the external application
     */
    data class ExternalIntent @JsonCreator constructor(
        @JsonProperty("packageName") val packageName: String
    ) : Action()

    /**
     * This action is to indicate the [ActionHandler] to open a dialer with a known number provided.
     *
     * @param number the phone number to display
     */
    data class CallIntent @JsonCreator constructor(
        @JsonProperty("number") val number: String
    ) : Action()

    /**
     * This action is to indicate the [ActionHandler] to perform a method call.
     *
     * @param method the function to invoke
     */
    data class MethodCall @JsonCreator constructor(
        @JsonProperty("method") val method: () -> Unit
    ) : Action()

    /**
     * This action is to indicate the [ActionHandler] to navigate to a given navigation point in the application
     *
     * @param navigationEntry the target navigation entry point
     */
    data class NavigationCall @JsonCreator constructor(
        @JsonProperty("navigationEntry") val navigationEntry: NavigationEntry<*>
    ) : Action()
}
