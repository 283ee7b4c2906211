/*
 * Links a section tab to the compiled patterns that select it.
 */
package app.links

data class InternalAppLink(
    val sectionTab: String,
    val patterns: List<Regex>
)
