/*
 * Holds validity and added flags, personalization values, and an optional price.
 */
package app.composables

data class PersonalizationState(
    val isValid: Boolean,
    val isAdded: Boolean,
    val personalizedValues: Map<*, *>,
    val price: String?,
)
